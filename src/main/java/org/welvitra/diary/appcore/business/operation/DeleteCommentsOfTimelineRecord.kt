/*
 * Deletes every comment attached to a timeline record, running DeleteComment on each so the
 * comment's own timeline records are removed too.
 */
package org.welvitra.diary.appcore.business.operation

import data.repository.QuerySpec
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation

class DeleteCommentsOfTimelineRecord(val timelineRecord: String, val repositories: Repositories) : Operation {
    suspend fun run() {
        val comments = repositories.comments.query(QuerySpec.commentsOfTimelineRecord(timelineRecord))
        comments.forEach {
            DeleteComment(it.id, repositories).run()
        }
    }
}
