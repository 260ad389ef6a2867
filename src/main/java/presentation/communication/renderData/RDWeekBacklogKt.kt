/*
 * Converts a WeekBacklog and maps each item, in order, to a calendar-session render item.
 */
package presentation.communication.renderData

import entity.support.dateScheduler.WeekBacklog

fun WeekBacklog.toRD() = RDWeekBacklog(
        week = week.toRD(),
        items = items.map { it.toRDUIScheduledItemCalendarSession() }
)
