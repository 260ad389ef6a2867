/*
 * Gives each scheduling target a start time, from the week's Monday or the month's start, and its
 * date range; only week ranges use weekStart.
 */
package entity.support.dateScheduler

import entity.support.WeekDay
import org.welvitra.diary.core.component.DateRange

val SchedulingTarget.noTzMillis: Long get() =
    when (this) {
        is SchedulingTarget.Week -> week.monday.noTzMillis
        is SchedulingTarget.Month -> month.startNoTzMillis
    }

fun SchedulingTarget.range(weekStart: WeekDay): DateRange =
        when (this) {
            is SchedulingTarget.Month -> month.dateRange()
            is SchedulingTarget.Week -> week.dateRange(weekStart)
        }
