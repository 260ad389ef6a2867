package org.welvitra.diary.core.presentation.communication.renderData

import operation.dateScheduler.WeekPlan
import operation.dateScheduler.highPriorityThemes

/**
 * High-priority themes are derived through highPriorityThemes on every conversion.
 */
internal fun WeekPlan.toRD() = RDWeekPlan(
    week.toRD(),
    days.map{it.toRD()},
    targets.map { it.toRDUIScheduledDateItemCalendarSession()},
    this.highPriorityThemes.map { it.toRDUIItem() }
)
