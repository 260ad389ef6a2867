package org.welvitra.diary.feature.editHabit

import io.reactivex.functions.Function

object PeriodIntervalMapper: Function<CharSequence, NumberOfDayPerPeriodIntervalChangedEvent> {
    override fun apply(it: CharSequence) = toPeriodIntervalChangedEvent(it)

    /**
     * Empty or non-numeric text gives 0.
     */
    fun toPeriodIntervalChangedEvent(it: CharSequence) = NumberOfDayPerPeriodIntervalChangedEvent(it.toString().toIntOrNull() ?: 0)
}
