/*
 * Turns a scheduled item into an item and returns its timeline records and comments through the
 * same lookup habit records use.
 */
package operation.trash

import entity.Comment
import entity.ScheduledItem
import entity.TimelineRecord
import entity.toItem

import kotlin.Pair

internal suspend fun CollectCascadeData.collectScheduledItemTimelineAndComments(item: ScheduledItem): Pair<List<TimelineRecord>, List<Comment>> =
    collectTimelineAndCommentsForItem(item.toItem())
