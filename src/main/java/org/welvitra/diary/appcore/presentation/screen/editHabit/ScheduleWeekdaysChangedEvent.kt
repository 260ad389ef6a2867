/*
 * Edit-habit event carrying a whole weekday list, unlike ToggleWeekdayEvent's single day.
 */
package org.welvitra.diary.appcore.presentation.screen.editHabit

import org.welvitra.diary.appcore.entity.habit.WeekDay

data class ScheduleWeekdaysChangedEvent(val weekdays: List<WeekDay>): EditHabitEvent()
