/*
 * Converts a WeekBacklog, mapping each item to a calendar session in order.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import entity.support.dateScheduler.WeekBacklog

internal fun WeekBacklog.toRD() = RDWeekBacklog(
    week.toRD(),
    items.map { it.toRDUIScheduledDateItemCalendarSession()}
)
