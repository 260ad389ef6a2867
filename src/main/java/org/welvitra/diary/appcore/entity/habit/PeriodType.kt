package org.welvitra.diary.appcore.entity.habit

import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.extensionFunction.startDateOfWeek

/**
 * intValue is the stored code read back by fromInt; maxDays is the longest length the period can
 * have.
 */
sealed class PeriodType(val intValue: Int, val maxDays: Int) {
    abstract fun thisPeriodStart(): DateTimeDate
    abstract fun thisPeriodEnd(): DateTimeDate

    object Week: PeriodType(0, 7) {
        override fun thisPeriodStart(): DateTimeDate = startDateOfWeek(DateTimeDate())

        /**
         * The end is the start of next week, so it is exclusive.
         */
        override fun thisPeriodEnd(): DateTimeDate = startDateOfWeek(DateTimeDate().plusWeeks(1))
    }

    object Month: PeriodType(1, 31) {
        override fun thisPeriodStart(): DateTimeDate = DateTimeDate().startOfMonth()

        override fun thisPeriodEnd(): DateTimeDate = DateTimeDate().plusMonths(1).startOfMonth()
    }

    companion object {
        /**
         * Only 0 and 1 are valid; any other value throws IllegalArgumentException.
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
