/*
 * Deletes one comment together with every timeline record that refers to it as a timeline item,
 * removing the records before the comment itself.
 */
package org.welvitra.diary.appcore.business.operation

import entity.toItem
import org.welvitra.diary.core.data.QueryBuilder
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.getComment
import org.welvitra.diary.core.operation.Operation

class DeleteComment(val comment: String, val repositories: Repositories) : Operation{
    suspend fun run() {
        // If no comment is found for the id, the method returns without deleting anything.
        val commentObject = repositories.getComment(comment) ?: return
        //find all timeline records of the comment and delete them
        val timelineRecords = repositories.timelineRecords.queryDeprecated(QueryBuilder.timelineRecordOfTimelineItem(commentObject.toItem()))
        // Each matching record is deleted by its own id, one call per record.
        timelineRecords.forEach {
            repositories.timelineRecords.delete(it.id)
        }
        //delete comment
        repositories.comments.delete(commentObject.id)


    }
}
