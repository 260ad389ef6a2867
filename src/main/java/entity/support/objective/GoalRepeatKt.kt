/*
 * Derives a goal repetition's previous period, its current period and the matching schedule
 * settings. lastSnapshotRange is the base value; lastRange, lastRangeEndDate and
 * currentSnapshotRange are all computed from it.
 */
@file:JvmName("GoalRepeatKt")

package entity.support.objective

import component.DateTimeWeek
import component.schedule.DayOfMonth
import component.schedule.Repeat
import entity.support.SnapshotRange
import entity.support.dateRange
import entity.support.next
import org.welvitra.diary.core.component.DateRange
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.DateTimeMonth
import value.SchedulingSpan

val GoalRepeat.lastRangeEndDate: DateTimeDate get() = lastRange.to
val GoalRepeat.lastRange: DateRange get() = lastSnapshotRange.dateRange
/**
 * Weekly steps back one week from DateTimeWeek(weekStart) and uses that week's first day. Monthly
 * and yearly take the previous calendar month or year.
 */
val GoalRepeat.lastSnapshotRange: SnapshotRange
    get() = when (this) {
        // week starting on the first day of the previous week
        is GoalRepeat.Weekly ->
            SnapshotRange.Week(DateTimeWeek(weekStart).plusWeek(-1).dateRange(weekStart).from)
        GoalRepeat.Monthly -> SnapshotRange.Month(DateTimeMonth.lastMonth)
        GoalRepeat.Yearly -> SnapshotRange.Year(DateTimeDate().year - 1)
    }
/**
 * Moves the previous period one step forward with next, giving the period now in progress.
 */
val GoalRepeat.currentSnapshotRange: SnapshotRange
    get() = lastSnapshotRange.next()

/**
 * Weekly repeats every 7 days whatever weekStart is, while monthly and yearly fall on day 1 every
 * 1 or 12 months.
 */
fun GoalRepeat.toRepeat(): Repeat.ExactDays = when (this) {
    is GoalRepeat.Weekly -> Repeat.ExactDays.EveryNumberOfDays(7)
    GoalRepeat.Monthly -> Repeat.ExactDays.EveryNumberOfMonths(listOf(DayOfMonth.Day(1)), 1)
    GoalRepeat.Yearly -> Repeat.ExactDays.EveryNumberOfMonths(listOf(DayOfMonth.Day(1)), 12)
}

val GoalRepeat.schedulingSpan: SchedulingSpan
    get() = when (this) {
        is GoalRepeat.Weekly -> SchedulingSpan.Weeks(1)
        GoalRepeat.Monthly -> SchedulingSpan.Months(1)
        // A year is expressed here as 12 months.
        GoalRepeat.Yearly -> SchedulingSpan.Months(12)
    }
