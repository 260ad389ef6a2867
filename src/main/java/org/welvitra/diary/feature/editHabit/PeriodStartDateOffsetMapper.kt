/*
 * Wraps an Int unchanged in a start-date-offset change event; unlike the text mapper, no parsing
 * or shift by one happens.
 */
package org.welvitra.diary.feature.editHabit

import io.reactivex.functions.Function

object PeriodStartDateOffsetMapper: Function<Int, NumberOfDayPerPeriodStartDateOffsetChangedEvent> {
    override fun apply(it: Int) = toStartDateOffsetChangedEvent(it)

    fun toStartDateOffsetChangedEvent(it: Int): NumberOfDayPerPeriodStartDateOffsetChangedEvent {
        return NumberOfDayPerPeriodStartDateOffsetChangedEvent(it)
    }
}
