package serializable

import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import value.FileDropTarget

/**
 * Every field but type defaults to null, so a stored value only needs the fields its type uses.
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
    fun stringify(): String = JSON.stringify(serializer(), this)

    fun toFileDropTarget(): FileDropTarget {

        // Each branch reads only the fields its variant needs. A missing required field fails with
        // a NullPointerException from !!, and an unrecognised type throws
        // IllegalArgumentException.
        return when {
            // FileManager is the only variant that accepts a missing folder and passes null
            // through.
            type == FileDropTarget.FileManager::class.getIntValue() -> FileDropTarget.FileManager(folder?.toFolderPath())
            type == FileDropTarget.Inbox::class.getIntValue() -> FileDropTarget.Inbox
            type == FileDropTarget.NewQuickEntry::class.getIntValue() -> FileDropTarget.NewQuickEntry
            type == FileDropTarget.Entity.NotSpecified::class.getIntValue() -> FileDropTarget.Entity.NotSpecified(
                    entity!!.toItem()
            )
            type == FileDropTarget.Entity.MediasBodyItem::class.getIntValue() -> FileDropTarget.Entity.MediasBodyItem(
                    entity!!.toItem(), id!!
            )
            type == FileDropTarget.Entity.NoteSection::class.getIntValue() -> FileDropTarget.Entity.NoteSection(
                    entity!!.toItem()
            )
            type == FileDropTarget.Entity.CommentSection::class.getIntValue() -> FileDropTarget.Entity.CommentSection(
                    entity!!.toItem()
            )
            type == FileDropTarget.Entity.RichContent::class.getIntValue() -> FileDropTarget.Entity.RichContent(
                    entity!!.toItem(),
                    id!!
            )
            type == FileDropTarget.Entity.TrackingField::class.getIntValue() -> FileDropTarget.Entity.TrackingField(
                    trackingRecord!!, id!!
            )
            type == FileDropTarget.Entity.AttachmentProperty::class.getIntValue() -> FileDropTarget.Entity.AttachmentProperty(
                    collectionItem!!, id!!
            )
            // All three whiteboard fields must be present, so a drop without both coordinates
            // cannot be restored.
            type == FileDropTarget.Whiteboard::class.getIntValue() -> FileDropTarget.Whiteboard(
                    noteId!!, whiteboardX!!, whiteboardY!!
            )
            else -> throw IllegalArgumentException("FileDropTargetSerializable toFileDropTarget with type $type")
        }

    }
}
