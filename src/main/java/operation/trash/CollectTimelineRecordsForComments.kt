/*
 * Looks up each comment's timeline record concurrently, running one job per comment.
 */
package operation.trash

import entity.Comment
import entity.TimelineRecord
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

internal suspend fun CollectCascadeData.collectTimelineRecordsForComments(
    comments: List<Comment>,
): List<TimelineRecord?> =
    coroutineScope {
        // Results keep the order of the comments, and entries may be null.
        comments.map { comment ->
            async { timelineRecordForComment(comment) }
        }.awaitAll()
    }
