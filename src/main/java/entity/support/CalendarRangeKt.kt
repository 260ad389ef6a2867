/*
 * Converts a DateRange back into a CalendarRange by inferring the unit from its length. Also
 * supplies the date ranges used by the Month and Year variants.
 */
@file:JvmName("CalendarRangeKt")

package entity.support

import com.soywiz.klock.days
import com.soywiz.klock.DateTime
import com.soywiz.klock.TimeSpan
import component.DateTimeWeek
import org.welvitra.diary.core.component.DI
import org.welvitra.diary.core.component.DateRange
import org.welvitra.diary.core.component.DateTimeMonth
import org.welvitra.diary.core.component.getWeekStart
import org.welvitra.diary.core.extensionFunction.toDateTimeDate

fun DateRange.toCalendarRange(): CalendarRange {
    val daysCount = this.daysCount
    // Only the day count decides the variant. The start date is not checked against week, month or
    // year boundaries, and any other length throws.
    when (daysCount) {
        7 -> {
            val week = DateTimeWeek(this.from, DI.preferences.getWeekStart())
            return CalendarRange.Week(week)
        }
        in 28 until 32 -> {
            val month = DateTimeMonth(this.from)
            return CalendarRange.Month(month)
        }
        in 365 until 367 -> {
            val year = from.year
            return CalendarRange.Year(year)
        }
        else -> throw IllegalArgumentException("DateTimeRange.toCalendarRange for $this, daysCount = $daysCount")
    }
}

val CalendarRange.Month.dateRange: DateRange get() = month.dateRange()

/**
 * The end date is January 1 of the next year minus one day, so leap years need no special case.
 */
val CalendarRange.Year.dateRange: DateRange get() = DateRange(
        DateTime(year, 1, 1).toDateTimeDate(),
        (DateTime(year + 1, 1, 1) - 1.days).toDateTimeDate()
)
