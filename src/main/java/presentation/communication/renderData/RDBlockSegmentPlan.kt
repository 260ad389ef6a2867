/*
 * Serializable pairing of one day-block segment with its planner calendar sessions.
 */
package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
data class RDBlockSegmentPlan(
    val segment: RDDayBlockSegment,
    val sessions: List<RDUIScheduledItem.Planner.CalendarSession>
)
