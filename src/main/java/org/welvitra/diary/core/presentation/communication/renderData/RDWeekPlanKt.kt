package org.welvitra.diary.core.presentation.communication.renderData

import operation.dateScheduler.WeekPlan
import operation.dateScheduler.getHighPriorityThemes

/**
 * High-priority themes are derived through getHighPriorityThemes on every conversion.
 */
internal fun WeekPlan.toRD() = RDWeekPlan(
    week.toRD(),
    days.map{it.toRD()},
    targets.map { it.toRDUIScheduledDateItemCalendarSession()},
    this.getHighPriorityThemes().map { it.toRDUIItem() }
)
