/*
 * Saves a comment, or deletes it when its text is blank, and then reports which items changed: the
 * comment, its timeline record and, for timeline-item records, the wrapped timeline item.
 */
package operation.comment

import entity.Comment
import entity.TimelineRecord
import entity.support.toItem
import entity.toItem
import operation.UpdateEntityResult
import org.welvitra.diary.appcore.business.operation.DeleteComment
import org.welvitra.diary.appcore.entity.support.TimelineRecordModel
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation

class SaveComment(val comment: Comment, val repositories: Repositories): Operation {
    suspend fun run(): UpdateEntityResult {
        // Text that is empty or only whitespace removes the comment instead of storing it.
        if (comment.text.isBlank()){
            DeleteComment(comment.id, repositories).run()
        } else{
            repositories.comments.save(comment)
        }

        // The record is read after the write, and a missing record adds nothing extra to the
        // result.
        val timelineRecord = repositories.timelineRecords.getItem(comment.timelineRecord)

        return UpdateEntityResult(listOf(comment.toItem(), comment.timelineRecord.toItem(TimelineRecordModel)) +
        when (timelineRecord) {
            null -> emptyList()
            is TimelineRecord.Entry -> emptyList()
            is TimelineRecord.TimelineItem -> listOf(timelineRecord.timelineItem)
        })
    }
}
