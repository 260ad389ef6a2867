/*
 * Models auto-scheduling state as either a single-timeframe or a multiple-timeframes family, each
 * concrete state carrying a distinct integer code from 0 to 4. Active states hold the next
 * instance date, and multiple-timeframe states also name a timeframe, which may be null only while
 * pending.
 */
package entity.support.calendarPin

import entity.support.dateScheduler.SchedulingDate
import org.welvitra.diary.core.component.DateTimeDate

/**
 * intValue is open so each subfamily overrides it and passes it up unchanged.
 */
sealed class AutoSchedulingState(open val intValue: Int) {

    sealed class SingleTimeframe(override val intValue: Int): AutoSchedulingState(intValue) {
        data class Active(val nextInstanceDate: SchedulingDate.Date): SingleTimeframe(SINGLE_ACTIVE)
        object Inactive: SingleTimeframe(SINGLE_INACTIVE)
    }

    sealed class MultipleTimeframes(override val intValue: Int): AutoSchedulingState(intValue) {
        data class Pending(val timeframe: String?): MultipleTimeframes(MULTIPLE_PENDING)
        data class Active(val nextInstanceDate: SchedulingDate.Date, val timeframe: String): MultipleTimeframes(MULTIPLE_ACTIVE)
        object Inactive: MultipleTimeframes(MULTIPLE_INACTIVE)
    }

    companion object {
        const val SINGLE_ACTIVE = 0
        const val SINGLE_INACTIVE = 1
        const val MULTIPLE_ACTIVE = 2
        const val MULTIPLE_PENDING = 3
        const val MULTIPLE_INACTIVE = 4

        /**
         * The default is an active single-timeframe state whose next date is an exact date from a
         * no-argument DateTimeDate.
         */
        fun defaultValue() = SingleTimeframe.Active(SchedulingDate.Date.Exact(DateTimeDate()))

    }
}
