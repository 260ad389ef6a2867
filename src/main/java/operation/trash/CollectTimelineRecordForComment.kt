/*
 * Fetches one comment's timeline record by querying with the comment as an item; the result may be
 * null.
 */
package operation.trash

import entity.Comment
import entity.TimelineRecord
import entity.toItem
import org.welvitra.diary.core.data.QueryBuilder

internal suspend fun CollectCascadeData.timelineRecordForComment(comment: Comment): TimelineRecord? =
    repositories.timelineRecords
        .firstDeprecated(QueryBuilder.timelineRecordOfTimelineItem(comment.toItem()))
