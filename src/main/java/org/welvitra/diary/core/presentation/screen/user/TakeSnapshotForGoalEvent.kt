/*
 * Declares a serializable UserEvent subtype that carries one goal string.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable

@Serializable
data class TakeSnapshotForGoalEvent(val goal: String) : UserEvent()
