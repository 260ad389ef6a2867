/*
 * Deletes one timeline record together with whatever it holds, looked up by record id. An entry
 * has its relationships and search index removed. A timeline item's content is handed to the
 * delete operation for its model kind. For both, the record's comments and embeddings are then
 * removed, and the record row itself goes last. Null means nothing was deleted; otherwise the
 * result wraps the record as it was read before deletion.
 */
package org.welvitra.diary.appcore.business.operation

import entity.TimelineRecord
import entity.toItem
import entity.support.toItem

import operation.UpdateEntityResult
import operation.embedding.DeleteEmbeddingsOfParent
import operation.relationship.DeleteRelationshipsOfDeletingEntity
import operation.scheduledItem.DeleteScheduledItem
import operation.search.DeleteEntityIndex
import operation.snapshot.DeleteSnapshot
import operation.tracker.DeleteTrackingRecord

import org.welvitra.diary.appcore.business.operation.habit.DeleteHabitRecord
import org.welvitra.diary.appcore.entity.support.GoalModel
import org.welvitra.diary.appcore.entity.support.HabitRecordModel
import org.welvitra.diary.appcore.entity.support.NoteModel
import org.welvitra.diary.appcore.entity.support.ScheduledItemModel
import org.welvitra.diary.appcore.entity.support.SnapshotModel
import org.welvitra.diary.appcore.entity.support.TaskModel
import org.welvitra.diary.appcore.entity.support.TimelineRecordModel
import org.welvitra.diary.appcore.entity.support.TrackingRecordModel
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation

class DeleteTimelineRecordAndItsContent(
        val timelineRecord: String,
        val repositories: Repositories
) : Operation {

    suspend fun run(): UpdateEntityResult? {
        // An unknown id returns null before any repository is touched.
        val record = repositories.timelineRecords.getItem(timelineRecord) ?: return null

        // records holding a task or a goal are not deleted here
        val canDelete = when (record) {
            is TimelineRecord.Entry -> true
            is TimelineRecord.TimelineItem -> {
                val model = record.timelineItem.model
                !(model is TaskModel || model is GoalModel)
            }
        }
        // Task and goal records also return null here, so a caller cannot tell them apart from a
        // missing record.
        if (!canDelete) return null

        //delete any special things of record accordingly
        when (record) {
            is TimelineRecord.Entry -> {
                //entry has its own relationship and embeddings. no special entity needs to be delete
                DeleteRelationshipsOfDeletingEntity(record.toItem(), repositories).run()
                // The index is keyed by the raw record id turned into an item with
                // TimelineRecordModel, while relationships use the fetched record's own item form.
                DeleteEntityIndex(timelineRecord.toItem(TimelineRecordModel), repositories).run()
            }
            is TimelineRecord.TimelineItem -> {
                // Each branch passes the inner item's id, not the timeline record id, to its
                // delete operation. Task and goal were filtered out above, so the else branch
                // throws only for other models, and nothing has been deleted at that point.
                when (record.timelineItem.model) {
                    is NoteModel -> {
                        DeleteNote(record.timelineItem.id, repositories).run()
                    }
                    is HabitRecordModel -> {
                        DeleteHabitRecord(record.timelineItem.id, repositories).run()
                    }
                    is TrackingRecordModel -> {
                        DeleteTrackingRecord(record.timelineItem.id, repositories).run()
                    }
                    is ScheduledItemModel -> {
                        DeleteScheduledItem(record.timelineItem.id, repositories).run()
                    }
                    is SnapshotModel -> {
                        DeleteSnapshot(record.timelineItem.id, repositories).run()
                    }
                    else -> throw IllegalArgumentException("DeleteTimelineRecordAndItsContent for ${record.timelineItem.model}")
                }
            }
        }
        // These dependents are removed before the record row, so no step here runs after the row
        // is gone.
        DeleteCommentsOfTimelineRecord(timelineRecord, repositories).run()
        DeleteEmbeddingsOfParent(record.toItem(), repositories).run()
        repositories.timelineRecords.delete(timelineRecord)

        // Built from the record read at the start, because the row no longer exists in the
        // repository.
        return UpdateEntityResult.timelineRecordAndItsContent(record)
    }

}
