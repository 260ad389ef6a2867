/*
 * Render-data form of a scheduler MonthPlan; toRD converts each nested value to its RD
 * counterpart.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import operation.dateScheduler.MonthPlan

data class RDMonthPlan(
        val month: RDDateTimeMonth,
        val weeks: Map<RDDateTimeWeek, RDWeekPlan>,
        val targets: List<RDUIScheduledDateItem.CalendarSession>
)

/**
 * Should two week keys convert to equal RD keys, the later entry wins.
 */
fun MonthPlan.toRD(): RDMonthPlan {
    return RDMonthPlan(
            month = month.toRD(),
            weeks = weeks.mapKeys { it.key.toRD() }.mapValues { it.value.toRD() },
            targets = targets.map { it.toRDUIScheduledDateItemCalendarSession() }
    )
}
