/*
 * Maps an Int to a period-type change event: 0 selects Week, and every other value, such as 1 or
 * -1, selects Month.
 */
package org.welvitra.diary.feature.editHabit

import io.reactivex.functions.Function
import org.welvitra.diary.appcore.entity.habit.PeriodType

object PeriodTypeMapper: Function<Int, NumberOfDayPerPeriodPeriodTypeChangedEvent> {
    override fun apply(it: Int) = toPeriodTypeChangedEvent(it)

    fun toPeriodTypeChangedEvent(it: Int): NumberOfDayPerPeriodPeriodTypeChangedEvent {
        return NumberOfDayPerPeriodPeriodTypeChangedEvent(
            if (it == 0) PeriodType.Week else PeriodType.Month
        )
    }
}
