/*
 * Converts a MonthBacklog to RDMonthBacklog by converting the month, each month-level calendar
 * session and each week.
 */
package presentation.communication.renderData

import entity.support.dateScheduler.MonthBacklog

fun MonthBacklog.toRD(): RDMonthBacklog = RDMonthBacklog(
        month.toRD(),
        forMonth.map { it.toRDUIScheduledItemCalendarSession() },
        weeks.map { it.toRD() }
)
