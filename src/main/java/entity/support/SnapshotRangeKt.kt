/*
 * Turns each snapshot period into concrete dates and steps it forward. dateRange is the single
 * conversion point: from, to, dateTimeEnd and timeframeId all derive from it, and next() yields
 * the following period of the same kind.
 */
@file:JvmName("SnapshotRangeKt")

package entity.support

import com.soywiz.klock.DateTime
import org.welvitra.diary.core.component.DateRange
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.platform.formatForId

val SnapshotRange.dateRange: DateRange
    get() = when (this) {
        is SnapshotRange.Month -> month.dateRange()
        is SnapshotRange.Week -> DateRange(weekStart, weekStart.plusDays(6))
        is SnapshotRange.Year -> {
            // DateTimeDate takes day, month and year in that order, so this is 1 January to 31
            // December.
            val from = DateTimeDate(1, 1, year)
            val to = DateTimeDate(31, 12, year)
            DateRange(from, to)
        }
        is SnapshotRange.Custom -> DateRange(from, to)
    }

val SnapshotRange.from get() = dateRange.from
val SnapshotRange.to get() = dateRange.to
val SnapshotRange.dateTimeEnd: DateTime get() = to.endDate
val SnapshotRange.timeframeId get() = from.formatForId()

fun SnapshotRange.next() = when (this) {
    is SnapshotRange.Month -> SnapshotRange.Month(month.plusMonth(1))
    is SnapshotRange.Week -> SnapshotRange.Week(weekStart.plusDays(7))
    is SnapshotRange.Year -> SnapshotRange.Year(year + 1)
    // the following range of the same length
    is SnapshotRange.Custom -> SnapshotRange.Custom(to.plusDays(1), to.plusDays(1).plusDays(from.daysCountTo(to)))
}

fun DateRange.toCustomSnapshotRange() = SnapshotRange.Custom(from, to)
