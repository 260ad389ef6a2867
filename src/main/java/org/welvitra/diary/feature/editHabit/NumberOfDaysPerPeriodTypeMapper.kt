/*
 * Turns each Unit emission into a schedule-type change event selecting NUMBER_OF_DAYS_PER_PERIOD;
 * apply delegates to the named method, which ignores its input.
 */
package org.welvitra.diary.feature.editHabit

import io.reactivex.functions.Function
import org.welvitra.diary.appcore.entity.habit.HabitSchedule

object NumberOfDaysPerPeriodTypeMapper: Function<Unit, ScheduleTypeChangedEvent> {
    override fun apply(it: Unit) = toNumberOfDaysPerPeriodEvent(it)

    fun toNumberOfDaysPerPeriodEvent(it: Unit): ScheduleTypeChangedEvent {
        return ScheduleTypeChangedEvent(HabitSchedule.Type.NUMBER_OF_DAYS_PER_PERIOD)
    }
}
