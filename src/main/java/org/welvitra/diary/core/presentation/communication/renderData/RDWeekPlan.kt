/*
 * Render data for a week plan: its week, per-day undertakings, targets and high-priority themes.
 */
package org.welvitra.diary.core.presentation.communication.renderData

data class RDWeekPlan(
    val week: RDDateTimeWeek,
    val days: List<RDDayUndertakings>,
    val targets: List<RDUIScheduledDateItem.CalendarSession>,
    val highPriorityThemes: List<RDUIItem.Valid>
)
