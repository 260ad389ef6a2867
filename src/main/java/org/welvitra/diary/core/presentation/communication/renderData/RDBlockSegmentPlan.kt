/*
 * Pairs one day block segment with its calendar sessions.
 */
package org.welvitra.diary.core.presentation.communication.renderData

data class RDBlockSegmentPlan(
    val segment: RDDayBlockSegment,
    val sessions: List<RDUIScheduledItem.Planner.CalendarSession>
)
