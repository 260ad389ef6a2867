/*
 * Defines week and month habit periods and computes the current period's bounds from today's date.
 * Week bounds follow the week-start preference, which is read again on every call. Each period
 * carries an integer code that fromInt maps back to the object.
 */
package org.welvitra.diary.appcore.entity.habit

import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.extensionFunction.startDateOfWeek
import entity.support.WeekDay
import org.welvitra.diary.appcore.component.DI

/**
 * The first day of the week the user chose (Sunday or Monday), as the older week start did.
 */
private fun weekStart(): WeekDay = if (DI.preference.weekStartSunday) WeekDay.Sunday else WeekDay.Monday

sealed class PeriodType(val intValue: Int, val maxDays: Int) {
    abstract fun thisPeriodStart(): DateTimeDate
    abstract fun thisPeriodEnd(): DateTimeDate

    object Week: PeriodType(0, 7) {
        override fun thisPeriodStart(): DateTimeDate = DateTimeDate().startDateOfWeek(weekStart())

        /**
         * The end is taken from the date one week after today, so it lands on the start of the
         * following week rather than on the last day of this one.
         */
        override fun thisPeriodEnd(): DateTimeDate = DateTimeDate().plusWeeks(1).startDateOfWeek(weekStart())
    }

    object Month: PeriodType(1, 31) {
        override fun thisPeriodStart(): DateTimeDate = DateTimeDate().startOfMonth()

        override fun thisPeriodEnd(): DateTimeDate = DateTimeDate().plusMonths(1).startOfMonth()
    }

    companion object {
        /**
         * Only 0 and 1 are valid codes; any other value throws IllegalArgumentException.
         */
        fun fromInt(intValue: Int): PeriodType {
            return when(intValue) {
                0 -> Week
                1 -> Month
                else -> throw IllegalArgumentException("PeriodType from int: $intValue")
            }
        }
    }
}
