package operation.trash

import entity.Comment
import entity.ScheduledItem
import entity.TimelineRecord

/**
 * Step: Timeline — TimelineRecords (+ their Comments) attached directly to the item.
 * Only collected for CalendarSession items; returns empty lists for all other ScheduledItem subtypes.
 */
internal class TimelineForScheduledItem(
  private val scheduledItem: ScheduledItem,
  private val data: CollectCascadeData,
) {
  suspend operator fun invoke(): Pair<List<TimelineRecord>, List<Comment>> {
    // Non-session items skip the lookup entirely and return two empty lists, never null.
    if (scheduledItem !is ScheduledItem.Planner.CalendarSession) return emptyList<TimelineRecord>() to emptyList()
    // Queries with data.entity, not the scheduledItem checked above.
    return data.collectTimelineAndCommentsForItem(data.entity)
  }
}
