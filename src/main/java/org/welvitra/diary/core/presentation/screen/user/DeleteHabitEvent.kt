/*
 * Serializable UserEvent subtype holding one habit string; equality compares only that string.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable

@Serializable
data class DeleteHabitEvent(val habit: String): UserEvent()
