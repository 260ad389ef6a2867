/*
 * Resolves a DynamicRange into a concrete DateRange, measured from the current date each time it
 * is called, so the same value gives different dates on different days. Past "This" periods are
 * cut off to end today, and future "This" periods are cut off to start today. "Last" and "Next"
 * periods cover the whole calendar period. Week cases read the week start from preferences at call
 * time.
 */
@file:JvmName("DynamicRangeKt")

package entity.support

import component.DateTimeWeek

import org.welvitra.diary.core.component.DI
import org.welvitra.diary.core.component.DateRange
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.DateTimeMonth
import org.welvitra.diary.core.component.getWeekStart

fun DynamicRange.getDateRange(): DateRange {
    // Day counts are inclusive of today. For example, LastXDays(7) spans today minus 6 through
    // today, and NextXDays(3) spans today through today plus 2. Because the when covers a sealed
    // hierarchy, adding a subclass forces a new branch here.
    return when(val range = this) {
        is DynamicRange.Past.LastXDays -> DateRange(DateTimeDate().plusDays(-(range.dayCount - 1)), DateTimeDate())
        is DynamicRange.Past.SinceStartingDate -> DateRange(range.date, DateTimeDate.today())
        // This is the whole current month with its end replaced by today.
        DynamicRange.Past.Month.ThisMonth -> DateTimeMonth().dateRange().copy(to = DateTimeDate())
        DynamicRange.Past.Month.LastMonth -> DateTimeMonth.lastMonth.dateRange()
        DynamicRange.Past.Year.ThisYear -> CalendarRange.Year(DateTimeDate().year).dateRange.copy(to = DateTimeDate())
        DynamicRange.Past.Year.LastYear -> CalendarRange.Year(DateTimeDate().year - 1).dateRange
        // The same week start is passed to both the DateTimeWeek constructor and dateRange, so the
        // week boundaries match the preference.
        DynamicRange.Past.Week.ThisWeek -> DI.preferences.getWeekStart().let {
            DateTimeWeek(it).dateRange(it).copy(to = DateTimeDate())
        }
        DynamicRange.Past.Week.LastWeek -> DI.preferences.getWeekStart().let {
            DateTimeWeek(it).plusWeek(-1).dateRange(it)
        }

        DynamicRange.Future.Month.ThisMonth -> DateTimeMonth().dateRange().copy(from = DateTimeDate())
        DynamicRange.Future.Month.NextMonth -> DateTimeMonth().plusMonth(1).dateRange()
        is DynamicRange.Future.NextXDays -> DateRange(DateTimeDate(), DateTimeDate().plusDays(range.dayCount - 1))
        DynamicRange.Future.Week.ThisWeek -> DI.preferences.getWeekStart().let {
            DateTimeWeek(it).dateRange(it).copy(from = DateTimeDate())
        }
        DynamicRange.Future.Week.NextWeek -> DI.preferences.getWeekStart().let {
            DateTimeWeek(it).plusWeek(1).dateRange(it)
        }
        // This range runs from today to the last day of next week, taking in the rest of this
        // week.
        DynamicRange.Future.Week.ThisAndNextWeek -> DI.preferences.getWeekStart().let {
            val nextWeekRange = DateTimeWeek(it).plusWeek(1).dateRange(it)
            DateRange(DateTimeDate(), nextWeekRange.to)
        }
        // This is the current calendar year with its start moved up to today.
        DynamicRange.Future.Year.ThisYear -> CalendarRange.Year(DateTimeDate().year).dateRange.copy(from = DateTimeDate())
        DynamicRange.Future.Year.NextYear -> CalendarRange.Year(DateTimeDate().year + 1).dateRange
    }
}
