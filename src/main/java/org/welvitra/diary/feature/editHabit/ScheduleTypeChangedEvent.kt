/*
 * Edit-habit event carrying the selected HabitSchedule.Type and no other data.
 */
package org.welvitra.diary.feature.editHabit

import org.welvitra.diary.appcore.entity.habit.HabitSchedule

data class ScheduleTypeChangedEvent(val type: HabitSchedule.Type) : EditHabitEvent()
