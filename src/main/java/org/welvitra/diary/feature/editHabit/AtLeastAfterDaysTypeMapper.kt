/*
 * Turns each Unit emission into a schedule-type change event selecting
 * AT_LEAST_AFTER_NUMBER_OF_DAYS_FROM_THE_LAST_DAY; apply delegates to the named method, which
 * ignores its input.
 */
package org.welvitra.diary.feature.editHabit

import io.reactivex.functions.Function
import org.welvitra.diary.appcore.entity.habit.HabitSchedule

object AtLeastAfterDaysTypeMapper: Function<Unit, ScheduleTypeChangedEvent> {
    override fun apply(it: Unit) = toAtLeastAfterDaysEvent(it)

    fun toAtLeastAfterDaysEvent(it: Unit): ScheduleTypeChangedEvent {
        return ScheduleTypeChangedEvent(HabitSchedule.Type.AT_LEAST_AFTER_NUMBER_OF_DAYS_FROM_THE_LAST_DAY)
    }
}
