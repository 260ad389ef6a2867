/*
 * Holds a page of timeline items, its limit, and whether more follow.
 */
package operation.timeline

import presentation.TimelineItem

data class GetTimelineItemsResult(val timelineItems: List<TimelineItem>, val limit: Long, val hasMore: Boolean)
