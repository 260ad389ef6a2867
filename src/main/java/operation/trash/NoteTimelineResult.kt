/*
 * Pairs timeline records with comments by passing the entity to collectTimelineAndCommentsForItem.
 */
package operation.trash

import entity.Comment
import entity.TimelineRecord

internal suspend fun CollectCascadeData.noteTimelineResult(): Pair<List<TimelineRecord>, List<Comment>> =
    collectTimelineAndCommentsForItem(entity)
