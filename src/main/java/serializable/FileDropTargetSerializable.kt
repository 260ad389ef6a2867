/*
 * Converts each FileDropTarget variant to and from a flat, JSON-ready record whose integer type
 * field says which variant it holds. toSerializable fills only the fields that variant carries,
 * and toFileDropTarget reads the type back and rebuilds the variant from those same fields. Both
 * directions get their type numbers from the KClass intValue extension at the bottom, so the two
 * stay in step only while that table stays unchanged.
 */
package serializable

import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import value.FileDropTarget
import kotlin.reflect.KClass

/**
 * Every variant shares this one shape, so each payload field is optional and which ones are set
 * depends on type. Entity variants use entity and/or id, TrackingField uses trackingRecord and id,
 * and Whiteboard uses the three whiteboard fields.
 */
@Serializable
data class FileDropTargetSerializable(
        val type: Int,
        val folder: FolderPathSerializable? = null,
        val entity: ItemSerializable? = null,
        val id: String? = null,
        val trackingRecord: String? = null,
        val collectionItem: String? = null,
        val noteId: String? = null,
        val whiteboardX: Double? = null,
        val whiteboardY: Double? = null
){
    /**
     * Encodes through the shared JSON helper with the generated serializer; decoding this string
     * back yields this record, not a FileDropTarget, until toFileDropTarget is called.
     */
    fun stringify(): String = JSON.stringify(serializer(), this)

    fun toFileDropTarget(): FileDropTarget {

        // Each branch compares type against a class's code, so the order of branches does not
        // matter as long as the codes are distinct. An unknown code throws
        // IllegalArgumentException, while a known code with a required field missing fails at the
        // first !!, e.g. type 3 with id null throws NullPointerException.
        return when {
            // Folder is the one payload allowed to be absent, so a missing folder gives
            // FileManager(null) rather than an error.
            type == FileDropTarget.FileManager::class.intValue -> FileDropTarget.FileManager(folder?.toFolderPath())
            type == FileDropTarget.Inbox::class.intValue -> FileDropTarget.Inbox
            type == FileDropTarget.NewQuickEntry::class.intValue -> FileDropTarget.NewQuickEntry
            type == FileDropTarget.Entity.NotSpecified::class.intValue -> FileDropTarget.Entity.NotSpecified(
                    entity!!.toItem()
            )
            type == FileDropTarget.Entity.MediasBodyItem::class.intValue -> FileDropTarget.Entity.MediasBodyItem(
                    entity!!.toItem(), id!!
            )
            type == FileDropTarget.Entity.NoteSection::class.intValue -> FileDropTarget.Entity.NoteSection(
                    entity!!.toItem()
            )
            type == FileDropTarget.Entity.CommentSection::class.intValue -> FileDropTarget.Entity.CommentSection(
                    entity!!.toItem()
            )
            type == FileDropTarget.Entity.RichContent::class.intValue -> FileDropTarget.Entity.RichContent(
                    entity!!.toItem(),
                    id!!
            )
            // This branch needs no entity, only trackingRecord and id.
            type == FileDropTarget.Entity.TrackingField::class.intValue -> FileDropTarget.Entity.TrackingField(
                    trackingRecord!!, id!!
            )
            type == FileDropTarget.Entity.AttachmentProperty::class.intValue -> FileDropTarget.Entity.AttachmentProperty(
                    collectionItem!!, id!!
            )
            // All three whiteboard fields must be present; a record with noteId but no coordinates
            // fails here.
            type == FileDropTarget.Whiteboard::class.intValue -> FileDropTarget.Whiteboard(
                    noteId!!, whiteboardX!!, whiteboardY!!
            )
            else -> throw IllegalArgumentException("FileDropTargetSerializable toFileDropTarget with type $type")
        }

    }
}

/**
 * The when has no else branch, so it compiles only while it names every subtype; a new variant
 * forces a case here, plus a code in intValue and a branch in toFileDropTarget.
 */
fun FileDropTarget.toSerializable(): FileDropTargetSerializable {
    return when (this) {
        is FileDropTarget.FileManager -> FileDropTargetSerializable(
                type = FileDropTarget.FileManager::class.intValue,
                folder = folder?.toSerializable()
        )
        is FileDropTarget.Inbox -> FileDropTargetSerializable(
                type = FileDropTarget.Inbox::class.intValue
        )
        is FileDropTarget.Entity.NotSpecified -> FileDropTargetSerializable(
                type = FileDropTarget.Entity.NotSpecified::class.intValue,
                entity = entity.toSerializable()
        )
        is FileDropTarget.Entity.MediasBodyItem -> FileDropTargetSerializable(
                type = FileDropTarget.Entity.MediasBodyItem::class.intValue,
                entity = entity.toSerializable(),
                id = this.id
        )
        is FileDropTarget.Entity.NoteSection -> FileDropTargetSerializable(
                type = FileDropTarget.Entity.NoteSection::class.intValue,
                entity = entity.toSerializable()
        )
        is FileDropTarget.Entity.CommentSection -> FileDropTargetSerializable(
                type = FileDropTarget.Entity.CommentSection::class.intValue,
                entity = entity.toSerializable()
        )
        is FileDropTarget.Entity.RichContent -> FileDropTargetSerializable(
                type = FileDropTarget.Entity.RichContent::class.intValue,
                entity = entity.toSerializable(),
                id = this.id
        )
        is FileDropTarget.Entity.TrackingField -> FileDropTargetSerializable(
                type = FileDropTarget.Entity.TrackingField::class.intValue,
                id = this.id,
                trackingRecord = trackingRecord
        )
        is FileDropTarget.Entity.AttachmentProperty -> FileDropTargetSerializable(
                type = FileDropTarget.Entity.AttachmentProperty::class.intValue,
                id = this.id,
                collectionItem = collectionItem
        )
        is FileDropTarget.NewQuickEntry -> {
            FileDropTargetSerializable(
                    type = FileDropTarget.NewQuickEntry::class.intValue
            )
        }
        is FileDropTarget.Whiteboard -> {
            FileDropTargetSerializable(
                    type = FileDropTarget.Whiteboard::class.intValue,
                    noteId = noteId,
                    whiteboardX = x,
                    whiteboardY = y
            )
        }
    }
}

/**
 * Looks up the code of the instance's runtime class, e.g. FileDropTarget.Inbox gives 1.
 */
val FileDropTarget.intValue: Int
    get() = this::class.intValue

// Stable numeric key identifying each drop target type in serialized form
val <T : FileDropTarget> KClass<out T>.intValue: Int
    get() = when (this) {
        // These numbers are what the type field stores, so renumbering a class would make records
        // that were already saved decode as a different variant.
        FileDropTarget.FileManager::class -> 0
        FileDropTarget.Inbox::class -> 1
        FileDropTarget.Entity.NotSpecified::class -> 2
        FileDropTarget.Entity.MediasBodyItem::class -> 3
        FileDropTarget.Entity.NoteSection::class -> 4
        FileDropTarget.Entity.CommentSection::class -> 5
        FileDropTarget.Entity.RichContent::class -> 6
        FileDropTarget.Entity.TrackingField::class -> 7
        FileDropTarget.Entity.AttachmentProperty::class -> 8
        FileDropTarget.NewQuickEntry::class -> 9
        FileDropTarget.Whiteboard::class -> 10
        else -> {
            // Reached for any class missing from the table, such as an abstract parent like
            // Entity, and the exception has no message.
            throw IllegalArgumentException()
        }
    }
