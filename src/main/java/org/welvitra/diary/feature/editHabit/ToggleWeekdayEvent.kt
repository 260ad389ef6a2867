/*
 * Edit-habit event carrying the one WeekDay to toggle.
 */
package org.welvitra.diary.feature.editHabit

import org.welvitra.diary.appcore.entity.habit.WeekDay

data class ToggleWeekdayEvent(val weekday: WeekDay): EditHabitEvent()
