/*
 * Builds a month backlog's render data by converting the month, each month-level calendar session
 * and each week backlog, keeping list order.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import entity.support.dateScheduler.MonthBacklog

fun MonthBacklog.toRD(): RDMonthBacklog {
    val month: RDDateTimeMonth = this.month.toRD()
    val forMonth: List<RDUIScheduledDateItem.CalendarSession> = this.forMonth.map { it.toRDUIScheduledDateItemCalendarSession() }
    val weeks: List<RDWeekBacklog> = this.weeks.map { it.toRD() }
    return RDMonthBacklog(month, forMonth, weeks)
}
