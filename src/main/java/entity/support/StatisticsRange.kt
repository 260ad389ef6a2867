/*
 * Models the period a statistics view covers: either unbounded, or bounded by a calendar period or
 * an explicit date range; last30Days builds a custom range ending today.
 */
package entity.support

import org.welvitra.diary.core.component.DateRange
import org.welvitra.diary.core.component.DateTimeDate

sealed class StatisticsRange {
    object AllTime : StatisticsRange()
    sealed class Bounded: StatisticsRange() {
        data class Calendar(val range: CalendarRange): Bounded()
        data class Custom(val range: DateRange): Bounded()
    }

    companion object {
        fun last30Days(): StatisticsRange {
            return Bounded.Custom(DateRange(DateTimeDate().plusDays(-29), DateTimeDate()))
        }
    }
}
