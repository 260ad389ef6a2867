/*
 * Serializable UserEvent subclass holding one tracker string, compared by value.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable

@Serializable
data class DeleteTrackerEvent(val tracker: String): UserEvent()
