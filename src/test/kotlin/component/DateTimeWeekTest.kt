package component

import entity.support.WeekDay
import org.junit.Assert.assertEquals
import org.junit.Test
import org.welvitra.diary.core.component.DateRange
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.DateTimeMonth
import org.welvitra.diary.core.component.splitByWeeks
import org.welvitra.diary.core.component.weekOfMonth

/** The weeks of the week and month planners, for each week start the user may choose. */
class DateTimeWeekTest {

    private fun d(day: Int, month: Int, year: Int = 2025) = DateTimeDate(day, month, year)

    @Test
    fun aDateFallsInTheWeekThatTheChosenWeekStartOpens() {
        // Wednesday 1 January 2025.
        assertEquals(DateRange(d(30, 12, 2024), d(5, 1)), d(1, 1).getWeek(WeekDay.Monday).dateRange(WeekDay.Monday))
        assertEquals(DateRange(d(29, 12, 2024), d(4, 1)), d(1, 1).getWeek(WeekDay.Sunday).dateRange(WeekDay.Sunday))
        assertEquals(DateRange(d(28, 12, 2024), d(3, 1)), d(1, 1).getWeek(WeekDay.Saturday).dateRange(WeekDay.Saturday))
        // Sunday the 5th closes a Monday week but opens a Sunday one; both weeks are named by their Monday.
        assertEquals(d(30, 12, 2024), d(5, 1).getWeek(WeekDay.Monday).monday)
        assertEquals(d(6, 1), d(5, 1).getWeek(WeekDay.Sunday).monday)
        assertEquals(d(29, 12, 2024), d(1, 1).getWeek(WeekDay.Sunday).withDayOfWeek(WeekDay.Sunday, WeekDay.Sunday))
        assertEquals(d(4, 1), d(1, 1).getWeek(WeekDay.Sunday).withDayOfWeek(WeekDay.Saturday, WeekDay.Sunday))
    }

    @Test
    fun weeksOfAMonthCountFromTheWeekOfItsFirstDay() {
        // February 2025 starts on a Saturday.
        val february = DateTimeMonth(2, 2025)
        assertEquals(listOf(1, 2, 5), listOf(d(2, 2), d(3, 2), d(28, 2)).map { it.getWeek(WeekDay.Monday).weekOfMonth(WeekDay.Monday, february) })
        assertEquals(listOf(1, 2, 5), listOf(d(1, 2), d(2, 2), d(28, 2)).map { it.weekOfMonth(WeekDay.Sunday) })
        // A range splits at each week's end, the first and last parts partial.
        assertEquals(listOf(DateRange(d(1, 1), d(4, 1)), DateRange(d(5, 1), d(11, 1)), DateRange(d(12, 1), d(15, 1))),
            DateRange(d(1, 1), d(15, 1)).splitByWeeks(WeekDay.Sunday))
    }

    @Test
    fun aRangeWhoseStartLiesAfterItsEndHoldsNoWeekDayOrMonth() {
        // A loop over an empty range runs no pass: the start is not yielded when it lies after the end.
        val week = d(1, 1).getWeek(WeekDay.Monday)
        assertEquals(emptyList<DateTimeWeek>(), (week.plusWeek(1)..week).toList())
        assertEquals(emptyList<DateTimeDate>(), (d(2, 1)..d(1, 1)).toList())
        assertEquals(emptyList<DateTimeMonth>(), (DateTimeMonth(2, 2025)..DateTimeMonth(1, 2025)).toList())
    }
}
