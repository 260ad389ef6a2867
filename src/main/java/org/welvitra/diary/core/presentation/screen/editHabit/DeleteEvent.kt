/*
 * Serializable singleton event asking the habit editor to delete.
 */
package org.welvitra.diary.core.presentation.screen.editHabit

import kotlinx.serialization.Serializable

@Serializable
object DeleteEvent: EditHabitEvent()
