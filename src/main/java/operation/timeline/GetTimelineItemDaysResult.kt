/*
 * Holds the day items from a timeline query, a limit, and whether more days remain.
 */
package operation.timeline

import presentation.TimelineItem

data class GetTimelineItemDaysResult(
        val days: List<TimelineItem.Day>,
        val limit: Long,
        val hasMore: Boolean
)
