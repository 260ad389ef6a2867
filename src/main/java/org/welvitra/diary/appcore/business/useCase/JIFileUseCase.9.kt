package org.welvitra.diary.appcore.business.useCase

import component.architecture.ErrorResult
import component.architecture.SuccessResult
import entity.Entity
import entity.entityData.EmbeddingData
import entity.entityData.GoalData
import entity.entityData.InboxItemData
import entity.entityData.NoteData
import entity.entityData.ScheduledItemData
import entity.entityData.SchedulerData
import entity.entityData.SnapshotData
import entity.entityData.TaskData
import entity.entityData.TimelineRecordData
import entity.entityData.TrackingRecordData
import entity.support.EntityData
import entity.support.HasAttachmentsEntityData
import entity.support.note.PropertyValue
import org.welvitra.diary.core.component.architecture.UseCase
import serializable.toSerializable
import utils.containId
import value.Attachment
import value.AttachmentDestination
import value.ScheduledItemInfo

class JIFileUseCase {
    class PickAndAddFileAttachmentToDestination : UseCase() {

        // Appends the attachment to the part of the entity data that the destination points to.
        private fun EntityData<out Entity>.editData(
            destination: AttachmentDestination,
            attachment: Attachment.Entity
        ) {
            // The receiver is cast to the data type that the destination implies, so passing data
            // of another type throws ClassCastException instead of being skipped. Each branch
            // builds a new list with + and assigns it back, which mutates the receiver in place.
            when(destination) {
                is AttachmentDestination.TextNote-> (this as NoteData).let {
                    it.attachments = it.attachments + attachment
                }
                is AttachmentDestination.Entry -> (this as TimelineRecordData).let {
                    it.attachments = it.attachments + attachment
                }
                is AttachmentDestination.Embedding -> (this as EmbeddingData).let {
                    when(destination) {
                        is AttachmentDestination.Embedding.Content ->{
                            // Content requires richContent to be non-null. If it is null, !!
                            // throws.
                            it.richContent = it.richContent!!.copy(
                                attachments = it.richContent!!.attachments + attachment
                            )
                        }
                        is AttachmentDestination.Embedding.CollectionItemAttachmentsProperty -> {
                            // Null properties are treated as an empty list, so a first attachment
                            // still creates the property.
                            val properties = it.properties ?: emptyList()
                            // If a property with this id exists, the attachment is appended to it.
                            // That property must be PropertyValue.Attachments, or the cast throws.
                            // Otherwise a new Attachments property with just this attachment is
                            // added at the end.
                            it.properties = if (properties.containId(destination.property)) {
                                properties.map { propertyValue ->
                                    if (propertyValue.id == destination.property) (propertyValue as PropertyValue.Attachments)
                                        .copy(
                                            value = propertyValue.value + attachment
                                        ) else propertyValue
                                }
                            } else properties + PropertyValue.Attachments(
                                id = destination.property,
                                value = listOf(attachment)
                            )
                        }
                        is AttachmentDestination.Embedding.Content2 -> {
                            // Same as Content, but for richContent2, which must also be non-null.
                            it.richContent2 = it.richContent2!!.copy(
                                attachments = it.richContent2!!.attachments + attachment
                            )
                        }
                    }
                }
                is AttachmentDestination.Goal -> (this as GoalData).let {
                    when(destination) {
                        is AttachmentDestination.Goal.Attachments -> {
                            it.attachments = it.attachments + attachment
                        }
                        is AttachmentDestination.Goal.Comment -> it.comment = it.comment.copy(
                            attachments = it.comment.attachments + attachment
                        )
                    }
                }
                is AttachmentDestination.Snapshot -> (this as SnapshotData).let {
                    it.comment = it.comment.copy(
                        attachments = it.comment.attachments + attachment
                    )
                }

                is AttachmentDestination.OrganizerAttachments  ->(this as HasAttachmentsEntityData<Entity>).let {
                    it.attachments = it.attachments + attachment
                }

                is AttachmentDestination.TrackingRecord -> (this as TrackingRecordData).let {
                    when(destination) {
                        is AttachmentDestination.TrackingRecord.Field -> it.sections = it.sections.map {section ->
                            section.copy(
                                fields = section.fields.map { field ->
                                    if (field.id == destination.id) (field.toSerializable()).copy(
                                        attachments = (field.attachments + attachment).map { attachment ->
                                            attachment.toSerializable()
                                        }
                                    ).toTrackingField() else field
                                }
                            )
                        }

                        is AttachmentDestination.TrackingRecord.Note -> {
                            it.attachments = it.attachments + attachment
                        }
                    }
                }
                is AttachmentDestination.Task -> (this as TaskData).let {
                    when(destination) {
                        is AttachmentDestination.Task.Attachments -> {
                            it.attachments = it.attachments + attachment
                        }
                        is AttachmentDestination.Task.Comment -> {
                            it.comment = it.comment.copy(attachments = it.comment.attachments + attachment)
                        }
                        is AttachmentDestination.Task.DraftComment -> {
                            // Only the draft session with the matching id changes. An unknown id
                            // leaves the list as it was.
                            it.draftSessions = it.draftSessions.map { draftSession ->
                                if (draftSession.id == destination.id) draftSession.copy(
                                    comment = draftSession.comment.copy(
                                        attachments = draftSession.comment.attachments + attachment
                                    )
                                ) else draftSession
                            }
                        }
                        is AttachmentDestination.Task.DraftNote -> {
                            it.draftSessions = it.draftSessions.map { draftSession ->
                                if (draftSession.id == destination.id) draftSession.copy(
                                    note = draftSession.note.copy(
                                        attachments = draftSession.note.attachments + attachment
                                    )
                                ) else draftSession
                            }
                        }
                    }
                }
                is AttachmentDestination.Scheduler -> (this as SchedulerData).let {
                    // This requires itemInfo to be a ScheduledItemInfo.Planner.CalendarSession.
                    // Any other kind of item info throws ClassCastException.
                    val scheduledItem = (it.itemInfo as ScheduledItemInfo.Planner.CalendarSession)
                    it.itemInfo = scheduledItem.copy(
                        note = scheduledItem.note.copy(
                            attachments = scheduledItem.note.attachments + attachment
                        )
                    )
                }
                is AttachmentDestination.CalendarSession -> (this as ScheduledItemData).let {
                    when(destination) {
                        is AttachmentDestination.CalendarSession.Comment -> {
                            it.comment = it.comment.copy(
                                attachments = it.comment.attachments + attachment
                            )
                        }
                        is AttachmentDestination.CalendarSession.Note -> {
                            it.note = it.note.copy(
                                attachments = it.note.attachments + attachment
                            )
                        }
                    }
                }
                is AttachmentDestination.InboxItem -> (this as InboxItemData).let {
                    it.note = it.note.copy(
                        attachments = it.note.attachments + attachment
                    )
                }
            }
        }

        /**
         * Carries the entity after the attachment was added.
         */
        class Success(val entity: Entity): SuccessResult
        class Error(error: Throwable): ErrorResult(error)
    }
}
