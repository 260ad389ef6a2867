/*
 * Defines a serializable UserEvent subtype that carries one habit string.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable

@Serializable
data class TakeSnapshotForHabitEvent(val habit: String): UserEvent()
