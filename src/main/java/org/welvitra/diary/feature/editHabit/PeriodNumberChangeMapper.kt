package org.welvitra.diary.feature.editHabit

import io.reactivex.functions.Function

object PeriodNumberChangeMapper: Function<CharSequence, NumberOfDayPerPeriodNumberChangedEvent> {
    override fun apply(it: CharSequence) = toPeriodNumberChangedEvent(it)

    /**
     * The text must parse as an Int. Empty or non-numeric input throws NumberFormatException.
     */
    fun toPeriodNumberChangedEvent(it: CharSequence) = NumberOfDayPerPeriodNumberChangedEvent(it.toString().toInt())
}
