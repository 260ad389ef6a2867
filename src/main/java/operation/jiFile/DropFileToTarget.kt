/*
 * Attaches dropped files, given as ids, to whatever they were dropped on: a new timeline entry,
 * the inbox, a file manager folder, a part of an existing entity, or a whiteboard. For entity
 * targets, run loads the entity, picks the field that fits both the sub-target and the entity
 * type, and saves the result through SaveEntity. When the entity is missing or the combination is
 * not handled, the files are moved into the file manager with no folder instead, and a distinct
 * Result says so. The files in medias land in media id lists, and the rest become attachments.
 */
package operation.jiFile

import entity.JIFile
import entity.ids
import entity.support.RichContent
import entity.asAttachments
import entity.medias
import entity.nonMedias
import data.repository.QuerySpec
import entity.Embedding
import entity.Entity
import entity.Goal
import entity.InboxItem
import entity.Note
import entity.ScheduledItem
import entity.Scheduler
import entity.Snapshot
import entity.Task
import entity.TimelineRecord
import entity.TrackingRecord
import entity.entityData.BodyItem
import entity.entityData.EmbeddingData
import entity.entityData.InboxItemData
import entity.entityData.TimelineRecordData
import entity.mediaType
import entity.toItem
import entity.support.FileData
import entity.support.embedding.EmbeddingType
import entity.support.embedding.toEmbeddingParent
import entity.support.note.PropertyValue
import entity.support.toItem
import entity.support.whiteboard.WhiteboardElementData
import operation.SaveEntity
import operation.UpdateEntityResult
import operation.embedding.SaveEmbedding
import operation.entry.SaveTimelineRecord
import operation.inbox.SaveInboxItem
import org.welvitra.diary.appcore.entity.support.EmbeddingModel
import org.welvitra.diary.appcore.entity.support.JIFileModel
import org.welvitra.diary.appcore.entity.support.NoteModel
import org.welvitra.diary.appcore.entity.support.modelType
import org.welvitra.diary.appcore.entity.support.toEntity
import org.welvitra.diary.appcore.entity.support.update
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.data.NewItemInfo
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.getItem
import org.welvitra.diary.core.operation.Operation
import serializable.getIntValue
import serializable.toSerializable
import utils.containId
import utils.getOfIdOrNull
import value.Attachment
import value.FileDropTarget
import value.FileManagerInfo
import value.ScheduledItemInfo

/**
 * Only appends, never removes: ids from medias go to topMedias, and the remaining files become
 * attachments. Example: if medias selects two of three files, topMedias grows by two ids and
 * attachments by one.
 */
fun RichContent.withFiles(files: List<JIFile>): RichContent {
    return copy(
            topMedias = topMedias + files.medias.ids,
            attachments = attachments + files.nonMedias.asAttachments
    )
}

class DropFileToTarget(val target: FileDropTarget,
                       val files: List<String>,
                       val repositories: Repositories): Operation {

    /**
     * Every variant carries the UpdateEntityResult of what changed. The two AddedToFileManager
     * variants mean the intended target could not take the files, so they were put in the file
     * manager instead.
     */
    sealed class Result {
        abstract val updateEntityResult: UpdateEntityResult

        /**
         * newQuickEntry is set only for a NewQuickEntry drop and holds the id of the created
         * timeline record.
         */
        data class Success(
                override val updateEntityResult: UpdateEntityResult,
                val newQuickEntry: String? = null
        ): Result()

        data class TargetNotFoundAddedToFileManager(override val updateEntityResult: UpdateEntityResult): Result()
        data class UnsupportedTargetAddedToFileManager(override val updateEntityResult: UpdateEntityResult): Result()
    }

    suspend fun run(): Result {
        return when (target) {
            is FileDropTarget.NewQuickEntry -> {
                // Ids that no longer resolve to a file are skipped silently, so the entry may hold
                // fewer files than were dropped.
                val jiFiles = files.mapNotNull { repositories.jiFiles.getItem(it) }
                val medias = jiFiles.medias.ids
                val nonMedias = jiFiles.nonMedias.ids
                val data = TimelineRecordData.withNewItemInfo(NewItemInfo(medias = medias, jiFiles = nonMedias))
                // Whatever id toEntity assigns for the null argument is read back from entry.id
                // and returned as newQuickEntry.
                val entry = data.toEntity(null, repositories)
                val result = SaveTimelineRecord(entry, repositories).run()
                Result.Success(result, entry.id)
            }
            is FileDropTarget.Inbox -> {
                // Unlike the other branches, the raw ids are stored as given, without checking
                // that each one resolves to a file.
                val data = InboxItemData.file(files)
                val item = data.toEntity(null, repositories)
                val result = SaveInboxItem(item, repositories).run()
                Result.Success(result)
            }
            is FileDropTarget.FileManager -> {
                // The result flags the file model as changed rather than listing individual files.
                addToFileManager(target)
                Result.Success(UpdateEntityResult.models(JIFileModel))
            }
            is FileDropTarget.Entity -> {
                val files = getFiles()
                val entity = repositories.getItem(target.entity)
                if (entity == null) {
                    // A missing entity is not treated as an error: the files still end up in the
                    // file manager, with no folder.
                    addToFileManager(FileDropTarget.FileManager(null))
                    return Result.TargetNotFoundAddedToFileManager(UpdateEntityResult.models(JIFileModel))
                }
                // Each sub-target branch yields the updated entity, or null when the entity type
                // or the referenced field cannot take files. A null leads to the file-manager
                // fallback below.
                val updatedEntity: Entity? = when (target) {
                    is FileDropTarget.Entity.NotSpecified -> {
                        when (entity) {
                            is Note.Text -> {
                                entity.update(repositories) {
                                    this.topMedias = this.topMedias + files.medias.ids
                                    this.attachments = this.attachments + files.nonMedias.asAttachments
                                }
                            }
                            is Note.Whiteboard -> null
                            is TimelineRecord.Entry -> {
                                entity.update(repositories) {
                                    this.topMedias = this.topMedias + files.medias.ids
                                    this.attachments = this.attachments + files.nonMedias.asAttachments
                                }
                            }
                            is InboxItem.Text -> entity.update(repositories) {note = note.withFiles(files)}
                            // A file inbox item takes the dropped file ids as they are
                            is InboxItem.File -> entity.update(repositories) {this.files = this.files!! + this@DropFileToTarget.files}
                            is Scheduler -> {
                                // Only calendar sessions and regular reminders carry a note that
                                // can hold files. Any other item info is kept as it is, so the
                                // scheduler is still saved, but with nothing added.
                                entity.update(repositories) {
                                    this.itemInfo = when (itemInfo) {
                                        is ScheduledItemInfo.Planner.CalendarSession -> (itemInfo as ScheduledItemInfo.Planner.CalendarSession).copy(note = (itemInfo as ScheduledItemInfo.Planner.CalendarSession).note.withFiles(files))
                                        is ScheduledItemInfo.Planner.Reminder.Regular -> (itemInfo as ScheduledItemInfo.Planner.Reminder.Regular).copy(note = (itemInfo as ScheduledItemInfo.Planner.Reminder.Regular).note.withFiles(files))
                                        else -> this.itemInfo
                                    }
                                }
                            }
                            is Embedding -> {
                                entity.update(repositories) {
                                    // A null richContent stays null, which still yields a non-null
                                    // entity, so it is saved without the files and without the
                                    // fallback.
                                    this.richContent = this.richContent?.withFiles(files)
                                }
                            }
                            // Other entities: try the note section first, then the comment section
                            else -> entity.addToNoteSection(files) ?: entity.addToCommentSection(files)
                        }
                    }
                    is FileDropTarget.Entity.NoteSection -> entity.addToNoteSection(files)
                    is FileDropTarget.Entity.CommentSection -> entity.addToCommentSection(files)
                    is FileDropTarget.Entity.RichContent -> {
                        // The drop is accepted only when the collection item has a property with
                        // the target id. Otherwise null sends the files to the file manager.
                        if (entity is Embedding.CollectionItem && entity.properties?.containId(target.id) == true) {
                            entity.update(repositories) {
                                // Only the property with the target id changes. Rich text receives
                                // both media ids and attachments, while a medias property receives
                                // only the ids from medias, so the other files are not added to
                                // it.
                                this.properties = this.properties!!.map {
                                    when {
                                        it.id == target.id && it is PropertyValue.RichText -> it.copy(value = it.value.withFiles(files))
                                        it.id == target.id && it is PropertyValue.Medias -> it.copy(value = it.value + files.medias.ids)
                                        else -> it
                                    }
                                }
                            }
                        } else null
                    }
                    is FileDropTarget.Entity.AttachmentProperty -> {
                        // Attachment properties take every file, media or not, each wrapped as an
                        // Attachment.Entity that points at the file. A matching id on a
                        // non-attachment property leaves the item unchanged but still saved.
                        if (entity is Embedding.CollectionItem && entity.properties?.containId(target.id) == true) {
                            entity.update(repositories) {
                                this.properties = this.properties!!.map {
                                    when {
                                        it.id == target.id && it is PropertyValue.Attachments -> it.copy(value = it.value + files.map { file -> Attachment.Entity(file.id, null, file.toItem()) })
                                        else -> it
                                    }
                                }
                            }
                        } else null
                    }
                    is FileDropTarget.Entity.MediasBodyItem -> {
                        // Note.Text and Entry first check that the target id names a Medias body
                        // item. The other types update all their bodies and rely on
                        // addToMediasBodyItem leaving items that do not match untouched.
                        when (entity) {
                            is Note.Text -> {
                                if (entity.body.getOfIdOrNull(target.id) is BodyItem.Medias) {
                                    entity.update(repositories) {
                                        this.body = this.body.addToMediasBodyItem(target.id, files)
                                    }
                                } else null
                            }
                            is TimelineRecord.Entry -> {
                                if (entity.body.getOfIdOrNull(target.id) is BodyItem.Medias) {
                                    entity.update(repositories) {
                                        this.body = this.body.addToMediasBodyItem(target.id, files)
                                    }
                                } else null
                            }
                            is ScheduledItem -> {
                                // Both note and comment are searched because the target item could
                                // sit in either one.
                                entity.update(repositories) {
                                    this.note = this.note.addToMediasBodyItem(target.id, files)
                                    this.comment = this.comment.addToMediasBodyItem(target.id, files)
                                }
                            }
                            is Task -> {
                                entity.update(repositories) {
                                    this.comment = this.comment.addToMediasBodyItem(target.id, files)
                                }
                            }
                            is Goal -> {
                                entity.update(repositories) {
                                    this.comment = this.comment.addToMediasBodyItem(target.id, files)
                                }
                            }
                            is Snapshot -> {
                                entity.update(repositories) {
                                    this.comment = this.comment.addToMediasBodyItem(target.id, files)
                                }
                            }
                            is Embedding -> {
                                // Searches richContent, richContent2 and every rich-text property
                                // for the item. Contents that are null stay null.
                                entity.update(repositories) {
                                    this.richContent = this.richContent?.addToMediasBodyItem(target.id, files)
                                    this.richContent2 = this.richContent2?.addToMediasBodyItem(target.id, files)
                                    this.properties = this.properties?.map { property ->
                                        when (property) {
                                            is PropertyValue.RichText -> {
                                                property.copy(value = property.value.addToMediasBodyItem(target.id, files))
                                            }
                                            else -> property
                                        }
                                    }
                                }
                            }
                            else -> null
                        }
                    }
                    is FileDropTarget.Entity.TrackingField -> {
                        // The containId check guards the drop. Every section's field list is then
                        // rebuilt, and only the field with the target id changes.
                        if (entity is TrackingRecord && entity.fields.containId(target.id)) {
                            entity.update(repositories) {
                                this.sections = this.sections.map { section ->
                                    section.copy(
                                            fields = section.fields.map { field ->
                                                if (field.id == target.id) {
                                                    // The field goes through its serializable form so
                                                    // that media ids, wrapped as file items, and
                                                    // attachments can be appended before it is converted
                                                    // back to a tracking field.
                                                    field.toSerializable().copy(
                                                            medias = (field.medias + files.medias.ids).map { it.toItem(JIFileModel).toSerializable() },
                                                            attachments = (field.attachments + files.nonMedias.asAttachments).map { it.toSerializable() }
                                                    ).toTrackingField()
                                                } else field
                                            }
                                    )
                                }
                            }
                        } else null
                    }
                }
                // The sub-target does not fit this entity, so the files are moved to the file
                // manager instead.
                if (updatedEntity == null) {
                    addToFileManager(FileDropTarget.FileManager(null))
                    return Result.UnsupportedTargetAddedToFileManager(UpdateEntityResult.models(JIFileModel))
                }
                val result = SaveEntity(updatedEntity, repositories).run()
                return Result.Success(result)
            }
            is FileDropTarget.Whiteboard -> {
                // Besides becoming whiteboard elements, the files are also placed in the file
                // manager with no folder.
                val files = getFiles()
                addToFileManager(FileDropTarget.FileManager(null))
                // This is the highest zIndex among the note's whiteboard elements, or -1 on an
                // empty board, so the new elements start above everything already there.
                val lastItem = repositories.embeddings.query(QuerySpec.whiteboardElements(target.noteId.toItem(NoteModel).toEmbeddingParent()))
                        .filterIsInstance<Embedding.WhiteboardElement>()
                        .maxOfOrNull { it.zIndex } ?: -1
                // Files with a media type, or managed SVGs, become image elements; the rest become
                // nodes that reference the file.
                val imageFileIds = files.filter { it.mediaType != null || it.data is FileData.Managed.SVG}.map { it.id }.toSet()
                // Each dropped file is shifted diagonally from the previous one and stacked above existing elements
                val offSet = 20.0
                // Example: three files dropped at (100, 50) on a board whose top zIndex is 4 land
                // at (100, 50), (120, 70) and (140, 90), with zIndex 5, 6 and 7.
                val embeddingDataList = files.mapIndexed { index, file ->
                    val isImage = imageFileIds.contains(file.id)
                    // Images get a fixed 320 by 200 frame and point at the file through mediaId.
                    // Other files become 220 by 120 auto-height nodes that reference the file as a
                    // JIFile entity.
                    if (isImage)
                        EmbeddingData.whiteboardElement(EmbeddingType.WhiteboardElement.Image, target.noteId,
                                WhiteboardElementData(elementType = EmbeddingType.WhiteboardElement.Image.getIntValue(), x = target.x + index * offSet, y = target.y + index * offSet, width = 320.0, height = 200.0, zIndex = lastItem  + 1 + index, mediaId = file.id))
                    else
                        EmbeddingData.whiteboardElement(EmbeddingType.WhiteboardElement.Node, target.noteId,
                                WhiteboardElementData(elementType = EmbeddingType.WhiteboardElement.Node.getIntValue(), style = 0, x = target.x + index * offSet, y = target.y + index * offSet, width = 220.0, height = 120.0, autoHeight = true, zIndex = lastItem  + 1 + index, entityId = file.id, entityModelType = JIFileModel.modelType))

                }
                // Elements are saved one by one, and a single change notification for the note
                // follows once all are stored.
                embeddingDataList.forEach {
                    val embedding = it.toEntity(null, repositories)
                    SaveEmbedding(embedding, repositories).run()
                }
                EventBus.notifyEmbeddingsChangedForParent(target.noteId)
                Result.Success(UpdateEntityResult.models(JIFileModel, EmbeddingModel))
            }
        }
    }

    private suspend fun getFiles(): List<JIFile> {
        return files.mapNotNull { repositories.jiFiles.getItem(it) }
    }

    /**
     * Returns null for types with no note-like content, which lets the NotSpecified branch fall
     * through to the comment section. Subtask and outline nodes keep their note in richContent,
     * which is asserted non-null here.
     */
    private fun Entity.addToNoteSection(files: List<JIFile>): Entity? {
        return when (this) {
            is ScheduledItem -> this.update(repositories) {this.note = this.note.withFiles(files)}
            is Embedding.SubtaskNode.Subtask -> this.update(repositories) {this.richContent = this.richContent!!.withFiles(files)}
            is Embedding.OutlineNode.Node -> this.update(repositories) {this.richContent = this.richContent!!.withFiles(files)}
            is TrackingRecord -> {
                this.update(repositories) {
                    this.topMedias = this.topMedias + files.medias.ids
                    this.attachments = this.attachments + files.nonMedias.asAttachments
                }
            }
            is InboxItem -> this.update(repositories) { note = note.withFiles(files) }
            else -> null
        }
    }

    /**
     * This is the comment counterpart of addToNoteSection. Subtask and outline nodes keep their
     * comment in richContent2, and types without a comment return null.
     */
    private fun Entity.addToCommentSection(files: List<JIFile>): Entity? {
        return when(this) {
            is ScheduledItem -> this.update(repositories) { this.comment = this.comment.withFiles(files) }
            is Task -> this.update(repositories) { this.comment = this.comment.withFiles(files) }
            is Goal -> this.update(repositories) { this.comment = this.comment.withFiles(files) }
            is Embedding.SubtaskNode.Subtask -> this.update(repositories) {this.richContent2 = this.richContent2!!.withFiles(files)}
            is Embedding.OutlineNode.Node -> this.update(repositories) {this.richContent2 = this.richContent2!!.withFiles(files)}
            is Snapshot -> this.update(repositories) { this.comment = this.comment.withFiles(files) }
            else -> null
        }
    }

    /**
     * Each file that resolves is saved separately with its folder set to the target's folder, and
     * unknown ids are skipped. A file without file manager info gets a default one first.
     */
    private suspend fun addToFileManager(target: FileDropTarget.FileManager) {
        files.forEach { id ->
            val jiFile = repositories.jiFiles.getItem(id)
            if (jiFile != null) {
                // copy replaces only folder, so FileManager(null) sets the folder to null and
                // keeps the other fields.
                val file = jiFile.update(repositories) { this.fileManagerInfo = (this.fileManagerInfo?: FileManagerInfo()).copy(folder = target.folder) }
                operation.jiFile.SaveJIFile(file, repositories).run()
            }
        }
    }

    private fun List<BodyItem>.addToMediasBodyItem(id: String, files: List<JIFile>): List<BodyItem> {
        // Only the Medias item with the matching id gets the ids from medias, so other files are
        // not added. An id that matches nothing leaves the list unchanged.
        return this.map { if (it.id == id && it is BodyItem.Medias) it.copy(medias = it.medias + files.medias.ids) else it }
    }

    private fun RichContent.addToMediasBodyItem(id: String, files: List<JIFile>): RichContent {
        return this.copy(body = this.body.addToMediasBodyItem(id, files))
    }
}
