/*
 * Parses text into a start-date offset one below the typed number: "3" gives 2, while empty or
 * non-numeric text parses as 0 and gives -1.
 */
package org.welvitra.diary.feature.editHabit

import io.reactivex.functions.Function

object PeriodStartDateOffsetTextMapper: Function<CharSequence, NumberOfDayPerPeriodStartDateOffsetChangedEvent> {
    override fun apply(it: CharSequence) = toStartDateOffsetFromText(it)

    fun toStartDateOffsetFromText(it: CharSequence): NumberOfDayPerPeriodStartDateOffsetChangedEvent {
        val startDateOffset = (it.toString().toIntOrNull() ?: 0) - 1
        return NumberOfDayPerPeriodStartDateOffsetChangedEvent(startDateOffset)
    }
}
