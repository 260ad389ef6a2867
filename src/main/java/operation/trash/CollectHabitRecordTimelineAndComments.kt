/*
 * Turns a habit record into an item and returns its timeline records and comments through the
 * shared lookup.
 */
package operation.trash

import entity.Comment
import entity.HabitRecord
import entity.TimelineRecord
import entity.toItem

import kotlin.Pair

internal suspend fun CollectCascadeData.collectHabitRecordTimelineAndComments(record: HabitRecord): Pair<List<TimelineRecord>, List<Comment>> =
    collectTimelineAndCommentsForItem(record.toItem())
