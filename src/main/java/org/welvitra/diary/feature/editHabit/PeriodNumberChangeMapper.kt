package org.welvitra.diary.feature.editHabit

import io.reactivex.functions.Function

object PeriodNumberChangeMapper: Function<CharSequence, NumberOfDayPerPeriodNumberChangedEvent> {
    override fun apply(it: CharSequence) = toPeriodNumberChangedEvent(it)

    /**
     * The text is read as an Int. Empty or non-numeric input gives 0.
     */
    fun toPeriodNumberChangedEvent(it: CharSequence) = NumberOfDayPerPeriodNumberChangedEvent(it.toString().toIntOrNull() ?: 0)
}
