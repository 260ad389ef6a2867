/*
 * Edit-habit event naming one WeekDay, unlike ScheduleWeekdaysChangedEvent, which carries a whole
 * list.
 */
package org.welvitra.diary.appcore.presentation.screen.editHabit

import org.welvitra.diary.appcore.entity.habit.WeekDay

data class ToggleWeekdayEvent(val weekday: WeekDay) : EditHabitEvent()
