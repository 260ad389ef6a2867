/*
 * Event carrying the newly chosen HabitSchedule.Type for the habit.
 */
package org.welvitra.diary.appcore.presentation.screen.editHabit

import org.welvitra.diary.appcore.entity.habit.HabitSchedule

data class ScheduleTypeChangedEvent(val type: HabitSchedule.Type) : EditHabitEvent()
