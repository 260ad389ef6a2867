/*
 * Extension functions that step a statistics range backward or forward and turn it into concrete
 * dates and display text. Calendar ranges are resolved to days through dayRange with a week start,
 * while custom ranges already hold their dates. getFrom, getTo and format read the week start from
 * DI.preferences, and isFuture builds on getFrom. AllTime has no neighbours and no date range, but
 * getDayRangeGuaranteed maps it to a fixed start date through today.
 */
@file:JvmName("StatisticsRangeKt")

package entity.support

import org.welvitra.diary.core.component.DI
import org.welvitra.diary.core.component.DateRange
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.getWeekStart
import org.welvitra.diary.core.component.next
import org.welvitra.diary.core.component.previous
import org.welvitra.diary.core.component.platform.format

/**
 * Returns null for AllTime and whenever the next period would start after today, so stepping
 * forward never moves into the future.
 */
fun StatisticsRange.nextRange(weekStart: WeekDay): StatisticsRange? {
    return when (this) {
        StatisticsRange.AllTime -> null
        is StatisticsRange.Bounded.Calendar -> range.nextRange().let {
            if (it.dayRange(weekStart).from.isAfterToday) null else it
        }?.let { StatisticsRange.Bounded.Calendar(it) }
        is StatisticsRange.Bounded.Custom -> range.next().let {
            if (it.from.isAfterToday) null else it
        }?.let {
            StatisticsRange.Bounded.Custom(it)
        }
    }
}

/**
 * Stepping back has no limit, so every bounded range gets a previous range of the same kind.
 */
fun StatisticsRange.Bounded.previousRange(): StatisticsRange.Bounded {
    return when (this) {
        is StatisticsRange.Bounded.Calendar -> range.previousRange().let { StatisticsRange.Bounded.Calendar(it) }
        is StatisticsRange.Bounded.Custom -> range.previous().let {
            StatisticsRange.Bounded.Custom(it)
        }
    }
}

fun StatisticsRange.previousRange(): StatisticsRange? {
    return when (this) {
        StatisticsRange.AllTime -> null
        is StatisticsRange.Bounded -> previousRange()
    }
}

fun StatisticsRange.Bounded.getDateRange(weekStart: WeekDay): DateRange {
    return when (this) {
        is StatisticsRange.Bounded.Calendar -> range.dayRange(weekStart)
        is StatisticsRange.Bounded.Custom -> range
    }
}

fun StatisticsRange.getDateRange(weekStart: WeekDay): DateRange? {
    return when (this) {
        StatisticsRange.AllTime -> null
        is StatisticsRange.Bounded -> getDateRange(weekStart)
    }
}

fun StatisticsRange.getDayRangeGuaranteed(weekStart: WeekDay): DateRange {
    return when (this) {
        is StatisticsRange.Bounded.Calendar -> range.dayRange(weekStart)
        is StatisticsRange.Bounded.Custom -> range
        // AllTime becomes a fixed start date through today, so callers always get concrete bounds.
        StatisticsRange.AllTime -> DateRange(DateTimeDate(2, 1, 1970), DateTimeDate())
    }
}

fun StatisticsRange.getFrom(): DateTimeDate {
    return getDayRangeGuaranteed(DI.preferences.getWeekStart()).from
}

fun StatisticsRange.getTo(): DateTimeDate {
    return getDayRangeGuaranteed(DI.preferences.getWeekStart()).to
}

/**
 * True when the range begins after today; for calendar ranges the start comes from the stored week
 * start.
 */
fun StatisticsRange.isFuture(): Boolean {
    return getFrom().isAfterToday
}

fun StatisticsRange.format(): String {
    return when (this) {
        StatisticsRange.AllTime -> DI.strings.day_range_all_time
        is StatisticsRange.Bounded.Calendar -> range.format(DI.preferences.getWeekStart())
        is StatisticsRange.Bounded.Custom -> range.format()
    }
}
