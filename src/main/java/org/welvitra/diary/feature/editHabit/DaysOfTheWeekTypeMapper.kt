/*
 * Turns each Unit emission into a schedule-type change event selecting DAYS_OF_THE_WEEK; apply
 * delegates to the named method, which ignores its input.
 */
package org.welvitra.diary.feature.editHabit

import io.reactivex.functions.Function
import org.welvitra.diary.appcore.entity.habit.HabitSchedule

object DaysOfTheWeekTypeMapper : Function<Unit, ScheduleTypeChangedEvent> {
    override fun apply(it: Unit) = toDaysOfTheWeekEvent(it)

    fun toDaysOfTheWeekEvent(it: Unit): ScheduleTypeChangedEvent {
        return ScheduleTypeChangedEvent(HabitSchedule.Type.DAYS_OF_THE_WEEK)
    }
}
