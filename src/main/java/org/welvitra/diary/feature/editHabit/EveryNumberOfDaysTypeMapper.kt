/*
 * Turns each Unit emission into a schedule-type change event selecting EVERY_NUMBER_OF_DAYS; apply
 * delegates to the named method, which ignores its input.
 */
package org.welvitra.diary.feature.editHabit

import io.reactivex.functions.Function
import org.welvitra.diary.appcore.entity.habit.HabitSchedule

object EveryNumberOfDaysTypeMapper: Function<Unit, ScheduleTypeChangedEvent> {
    override fun apply(it: Unit) = toEveryNumberOfDaysEvent(it)

    fun toEveryNumberOfDaysEvent(it: Unit): ScheduleTypeChangedEvent {
        return ScheduleTypeChangedEvent(HabitSchedule.Type.EVERY_NUMBER_OF_DAYS)
    }
}
