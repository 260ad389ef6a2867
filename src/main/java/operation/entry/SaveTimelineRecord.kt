/*
 * Saves a timeline record and then copies its organizers, swatch or creation date onto the entity
 * it points to. Relationships of the record as a container are updated and the record is saved. An
 * Entry then returns at once. For a TimelineItem, the referenced entity is loaded: tasks, calendar
 * sessions and notes take the record's organizers and swatch, while tracking records take only its
 * creation date. Every branch returns the same timelineRecordAndItsContent result.
 */
package operation.entry

import entity.Note
import entity.ScheduledItem
import entity.Task
import entity.TimelineRecord
import entity.TrackingRecord
import entity.entityData.NoteData
import entity.entityData.ScheduledItemData
import entity.entityData.TaskData
import entity.updateByData
import operation.UpdateEntityResult
import operation.relationship.UpdateRelationshipsOfContainer
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.getItem
import org.welvitra.diary.core.data.save
import org.welvitra.diary.core.operation.Operation

class SaveTimelineRecord(
        val timelineRecord: TimelineRecord,
        val repositories: Repositories
) : Operation {

    suspend fun run(): UpdateEntityResult {
        UpdateRelationshipsOfContainer(timelineRecord, repositories).run()
        repositories.save(timelineRecord)
        return when (timelineRecord) {
            is TimelineRecord.Entry -> UpdateEntityResult.timelineRecordAndItsContent(timelineRecord)
            is TimelineRecord.TimelineItem -> {
                val item = timelineRecord.timelineItem
                // If the referenced entity cannot be found, the record stays saved and the result
                // is returned without updating any entity.
                val entity = repositories.getItem(item) ?: return UpdateEntityResult.timelineRecordAndItsContent(timelineRecord)
                // Entities of any type not listed here fall through unchanged, since this when is
                // used as a statement.
                when (entity) {
                    is Task -> {
                        // updateByData is given the repositories' encryption flag, and inside the
                        // block the receiver is cast to TaskData so its fields can be set.
                        repositories.tasks.save(entity.updateByData(repositories.shouldEncrypt) {
                            val data = this as TaskData
                            data.organizers = timelineRecord.organizers
                            // A null swatch on the record keeps the task's current swatch instead
                            // of clearing it; the same fallback is used for sessions and notes.
                            data.swatches = timelineRecord.swatch ?: entity.swatch
                        })
                    }
                    is ScheduledItem.Planner.CalendarSession -> {
                        repositories.scheduledItems.save(entity.updateByData(repositories.shouldEncrypt) {
                            this as ScheduledItemData
                            this.organizers = timelineRecord.organizers
                            this.swatches = timelineRecord.swatch ?: entity.swatch
                        })
                    }
                    is Note -> {
                        repositories.notes.save(entity.updateByData(repositories.shouldEncrypt) {
                            this as NoteData
                            this.organizers = timelineRecord.organizers
                            this.swatch = timelineRecord.swatch ?: entity.swatch
                        })
                    }
                    is TrackingRecord -> {
                        // Only the creation date of a tracking record follows the timeline item
                        if (timelineRecord.metaData.dateCreated != entity.metaData.dateCreated) {
                            // Saving is skipped when both dates already match, so an unchanged
                            // tracking record causes no write.
                            repositories.trackingRecords.save(entity.copy(
                                    metaData = entity.metaData.updateDateCreated(repositories.shouldEncrypt, timelineRecord.metaData.dateCreated)
                            ))
                        }
                    }
                }
                UpdateEntityResult.timelineRecordAndItsContent(timelineRecord)
            }
        }

    }
}
