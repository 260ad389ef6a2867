/*
 * Event that asks the edit-habit screen to load latest records for a habit.
 */
package org.welvitra.diary.core.presentation.screen.editHabit

import kotlinx.serialization.Serializable

@Serializable
data class LoadLatestRecordsEvent(val habit: String): EditHabitEvent()
