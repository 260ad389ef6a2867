package org.welvitra.diary.feature.editHabit

import io.reactivex.functions.Function

object PeriodIntervalMapper: Function<CharSequence, NumberOfDayPerPeriodIntervalChangedEvent> {
    override fun apply(it: CharSequence) = toPeriodIntervalChangedEvent(it)

    /**
     * Empty or non-numeric text throws NumberFormatException from toInt().
     */
    fun toPeriodIntervalChangedEvent(it: CharSequence) = NumberOfDayPerPeriodIntervalChangedEvent(it.toString().toInt())
}
