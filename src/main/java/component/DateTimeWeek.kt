package component

import entity.support.WeekDay
import org.welvitra.diary.core.component.DateRange
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.DateTimeMonth

/**
 * A week, identified by its Monday whatever day the week starts on: a week starting on Sunday
 * holds the Monday after its first day, one starting on Saturday the Monday two days after.
 */
data class DateTimeWeek(val monday: DateTimeDate) : Comparable<DateTimeWeek> {

    constructor(date: DateTimeDate, weekStart: WeekDay) : this(firstDayOfWeek(date, weekStart).plusDays(daysFromWeekStart(WeekDay.Monday, weekStart)))

    /**
     * The week holding today.
     */
    constructor(weekStart: WeekDay) : this(DateTimeDate(), weekStart)

    fun plusWeek(weeks: Int): DateTimeWeek = DateTimeWeek(monday.plusWeeks(weeks))

    fun dateRange(weekStart: WeekDay): DateRange = DateRange(firstDay(weekStart), lastDay(weekStart))

    /**
     * The given day of this week.
     */
    fun withDayOfWeek(weekDay: WeekDay, weekStart: WeekDay): DateTimeDate = firstDay(weekStart).plusDays(daysFromWeekStart(weekDay, weekStart))

    override fun compareTo(other: DateTimeWeek): Int = monday.compareTo(other.monday)

    internal operator fun rangeTo(other: DateTimeWeek) = WeekRange(this, other)

    companion object {
        fun thisWeek(weekStart: WeekDay) = DateTimeWeek(weekStart)
        fun lastWeek(weekStart: WeekDay) = DateTimeWeek(weekStart).plusWeek(-1)
        fun nextWeek(weekStart: WeekDay) = DateTimeWeek(weekStart).plusWeek(1)
    }
}

private fun daysFromWeekStart(weekDay: WeekDay, weekStart: WeekDay): Int = (weekDay.daysFromISOWeekStart - weekStart.daysFromISOWeekStart + 7) % 7

private fun firstDayOfWeek(date: DateTimeDate, weekStart: WeekDay): DateTimeDate = date.plusDays(-daysFromWeekStart(date.dayOfWeek, weekStart))

fun DateTimeWeek.firstDay(weekStart: WeekDay): DateTimeDate = monday.plusDays(-daysFromWeekStart(WeekDay.Monday, weekStart))

fun DateTimeWeek.lastDay(weekStart: WeekDay): DateTimeDate = firstDay(weekStart).plusDays(6)

fun DateTimeWeek.isNextWeek(weekStart: WeekDay): Boolean = this == DateTimeWeek.nextWeek(weekStart)

/**
 * 1 for the week holding the month's first day, 2 for the next one...
 */
fun DateTimeWeek.weekOfMonth(weekStart: WeekDay, month: DateTimeMonth): Int = month.firstDay.getWeek(weekStart).monday.daysCountTo(monday) / 7 + 1
