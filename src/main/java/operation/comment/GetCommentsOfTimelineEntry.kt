/*
 * Fetches all comments attached to one timeline record, identified by its id string, through a
 * single repository query.
 */
package operation.comment

import data.repository.QuerySpec
import entity.Comment
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation

class GetCommentsOfTimelineEntry(
        val timelineEntry: String,
        val repositories: Repositories) : Operation {


    suspend fun run(): List<Comment>{
            return repositories.comments.query(QuerySpec.commentsOfTimelineRecord(timelineEntry))
        }

}
