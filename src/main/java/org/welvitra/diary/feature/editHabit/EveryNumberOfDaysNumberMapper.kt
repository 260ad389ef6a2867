/*
 * Turns each Unit emission into a number-of-days change event whose value is always 1, since the
 * input is ignored.
 */
package org.welvitra.diary.feature.editHabit

import io.reactivex.functions.Function

object EveryNumberOfDaysNumberMapper: Function<Unit, ScheduleEveryNumberOfDaysNumberOfDaysChangedEvent> {
    override fun apply(it: Unit) = toNumberOfDaysChangedEvent(it)

    fun toNumberOfDaysChangedEvent(it: Unit): ScheduleEveryNumberOfDaysNumberOfDaysChangedEvent {
        return ScheduleEveryNumberOfDaysNumberOfDaysChangedEvent(1)
    }
}
