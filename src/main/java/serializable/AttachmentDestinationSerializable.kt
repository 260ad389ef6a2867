package serializable

import entity.support.Item
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import value.AttachmentDestination

/**
 * The destination's subclass is stored as an int code from getIntValue, so the stored codes must
 * stay stable for stored data to decode. id is optional and stays null for destinations that don't
 * carry one.
 */
@Serializable
data class AttachmentDestinationSerializable(val type: Int, val entity: ItemSerializable, val id: String? = null) {

    /**
     * Encodes with the generated serializer through the shared JSON component.
     */
    fun stringify() = JSON.stringify(serializer(), this)

    fun toAttachmentDestination(): AttachmentDestination {
        // Branches are tried top to bottom, so if two destination classes ever map to the same
        // int, the first listed wins. A type matching no branch falls through to
        // IllegalArgumentException.
        return when (type) {
            getIntValue(AttachmentDestination.TextNote::class) -> {
                AttachmentDestination.TextNote(entity.toItem())
            }
            getIntValue(AttachmentDestination.Entry::class) -> {
                AttachmentDestination.Entry(entity.toItem())
            }
            getIntValue(AttachmentDestination.TrackingRecord.Note::class) -> {
                AttachmentDestination.TrackingRecord.Note(entity.toItem())
            }
            // This branch and the CollectionItemAttachmentsProperty, DraftNote and DraftComment
            // branches need id; a null id throws NullPointerException here rather than
            // IllegalArgumentException.
            getIntValue(AttachmentDestination.TrackingRecord.Field::class) -> {
                AttachmentDestination.TrackingRecord.Field(
                    entity.toItem(),
                    id!!
                )
            }
            getIntValue(AttachmentDestination.Embedding.Content::class) -> {
                AttachmentDestination.Embedding.Content(entity.toItem())
            }
            getIntValue(AttachmentDestination.Embedding.Content2::class) -> {
                AttachmentDestination.Embedding.Content2(entity.toItem())
            }
            getIntValue(AttachmentDestination.Embedding.CollectionItemAttachmentsProperty::class) -> {
                AttachmentDestination.Embedding.CollectionItemAttachmentsProperty(
                    entity.toItem(),
                    id!!
                )
            }
            getIntValue(AttachmentDestination.CalendarSession.Note::class) -> {
                AttachmentDestination.CalendarSession.Note(entity.toItem())
            }
            getIntValue(AttachmentDestination.CalendarSession.Comment::class) -> {
                AttachmentDestination.CalendarSession.Comment(entity.toItem())
            }
            getIntValue(AttachmentDestination.Task.Attachments::class) -> {
                AttachmentDestination.Task.Attachments(entity.toItem())
            }
            getIntValue(AttachmentDestination.Task.Comment::class) -> {
                AttachmentDestination.Task.Comment(entity.toItem())
            }
            getIntValue(AttachmentDestination.Task.DraftNote::class) -> {
                AttachmentDestination.Task.DraftNote(
                    entity.toItem(),
                    id!!
                )
            }
            getIntValue(AttachmentDestination.Task.DraftComment::class) -> {
                AttachmentDestination.Task.DraftComment(
                    entity.toItem(),
                    id!!
                )
            }
            getIntValue(AttachmentDestination.Goal.Attachments::class) -> {
                AttachmentDestination.Goal.Attachments(
                    entity.toItem()
                )
            }
            getIntValue(AttachmentDestination.Goal.Comment::class) -> {
                AttachmentDestination.Goal.Comment(
                    entity.toItem()
                )
            }
            getIntValue(AttachmentDestination.Snapshot::class) -> {
                AttachmentDestination.Snapshot(
                    entity.toItem()
                )
            }
            getIntValue(AttachmentDestination.Scheduler::class) -> {
                AttachmentDestination.Scheduler(
                    entity.toItem()
                )
            }
            getIntValue(AttachmentDestination.OrganizerAttachments::class) -> {
                AttachmentDestination.OrganizerAttachments(
                    entity.toItem()
                )
            }
            // InboxItem is the only destination built from the raw entity id instead of the
            // converted Item.
            getIntValue(AttachmentDestination.InboxItem::class) -> {
                AttachmentDestination.InboxItem(
                    entity.id
                )
            }
            else -> throw IllegalArgumentException("AttachmentDestinationSerializable toAttachmentDestination with type $type")
        }
    }

}
