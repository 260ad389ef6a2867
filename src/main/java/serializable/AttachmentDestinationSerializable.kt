package serializable

import entity.support.Item
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import value.AttachmentDestination
import kotlin.reflect.KClass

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

/**
 * Each branch stores the subtype's code from the KClass table below, so the code an instance gets
 * here always matches its intValue. Only Field, DraftNote, DraftComment and
 * CollectionItemAttachmentsProperty fill id; the last passes its property as id.
 */
fun AttachmentDestination.toSerializable(): AttachmentDestinationSerializable {
    // This when is an expression without else, so it must be exhaustive: a new
    // AttachmentDestination subtype fails to compile here until a branch is added.
    return when (this) {
        is AttachmentDestination.TextNote -> AttachmentDestinationSerializable(
            intValue = AttachmentDestination.TextNote::class.intValue,
            entity = entity.toSerializable()
        )

        is AttachmentDestination.Entry -> AttachmentDestinationSerializable(
            intValue = AttachmentDestination.Entry::class.intValue,
            entity = entity.toSerializable()
        )

        is AttachmentDestination.TrackingRecord.Note -> AttachmentDestinationSerializable(
            intValue = AttachmentDestination.TrackingRecord.Note::class.intValue,
            entity = entity.toSerializable()
        )

        is AttachmentDestination.TrackingRecord.Field -> AttachmentDestinationSerializable(
            intValue = AttachmentDestination.TrackingRecord.Field::class.intValue,
            entity = entity.toSerializable(),
            id = id
        )

        is AttachmentDestination.Embedding.Content -> {
            // This branch refers to a deprecated element, so the warning is suppressed. Content
            // keeps code 4; Content2 is a separate subtype with its own code.
            @Suppress("deprecation")
            AttachmentDestinationSerializable(
                intValue = AttachmentDestination.Embedding.Content::class.intValue,
                entity = entity.toSerializable()
            )
        }

        is AttachmentDestination.Embedding.Content2 -> AttachmentDestinationSerializable(
            intValue = AttachmentDestination.Embedding.Content2::class.intValue,
            entity = entity.toSerializable()
        )

        is AttachmentDestination.Embedding.CollectionItemAttachmentsProperty -> AttachmentDestinationSerializable(
            intValue = AttachmentDestination.Embedding.CollectionItemAttachmentsProperty::class.intValue,
            entity = entity.toSerializable(),
            id = property
        )

        is AttachmentDestination.CalendarSession.Note -> AttachmentDestinationSerializable(
            intValue = AttachmentDestination.CalendarSession.Note::class.intValue,
            entity = entity.toSerializable()
        )

        is AttachmentDestination.CalendarSession.Comment -> AttachmentDestinationSerializable(
            intValue = AttachmentDestination.CalendarSession.Comment::class.intValue,
            entity = entity.toSerializable()
        )

        is AttachmentDestination.Task.Attachments -> AttachmentDestinationSerializable(
            intValue = AttachmentDestination.Task.Attachments::class.intValue,
            entity = entity.toSerializable()
        )

        is AttachmentDestination.Task.Comment -> AttachmentDestinationSerializable(
            intValue = AttachmentDestination.Task.Comment::class.intValue,
            entity = entity.toSerializable()
        )

        is AttachmentDestination.Task.DraftNote -> AttachmentDestinationSerializable(
            intValue = AttachmentDestination.Task.DraftNote::class.intValue,
            entity = entity.toSerializable(),
            id = id
        )

        is AttachmentDestination.Task.DraftComment -> AttachmentDestinationSerializable(
            intValue = AttachmentDestination.Task.DraftComment::class.intValue,
            entity = entity.toSerializable(),
            id = id
        )

        is AttachmentDestination.Goal.Attachments -> AttachmentDestinationSerializable(
            intValue = AttachmentDestination.Goal.Attachments::class.intValue,
            entity = entity.toSerializable()
        )

        is AttachmentDestination.Goal.Comment -> AttachmentDestinationSerializable(
            intValue = AttachmentDestination.Goal.Comment::class.intValue,
            entity = entity.toSerializable()
        )

        is AttachmentDestination.Snapshot -> AttachmentDestinationSerializable(
            intValue = AttachmentDestination.Snapshot::class.intValue,
            entity = entity.toSerializable()
        )

        is AttachmentDestination.Scheduler -> AttachmentDestinationSerializable(
            intValue = AttachmentDestination.Scheduler::class.intValue,
            entity = entity.toSerializable()
        )

        is AttachmentDestination.OrganizerAttachments -> AttachmentDestinationSerializable(
            intValue = AttachmentDestination.OrganizerAttachments::class.intValue,
            entity = entity.toSerializable()
        )

        is AttachmentDestination.InboxItem -> AttachmentDestinationSerializable(
            intValue = AttachmentDestination.InboxItem::class.intValue,
            entity = entity.toSerializable()
        )
    }
}

/**
 * Looks up the runtime class of the instance, so a Task.Comment value gives 8.
 */
val AttachmentDestination.intValue : Int
    get() = this::class.intValue

/**
 * Unlike toSerializable, this when needs an else, so a subtype missing from this table is only
 * caught at runtime with IllegalArgumentException. Each code must stay unique, since the code is
 * the only subtype tag written into AttachmentDestinationSerializable.
 */
val <T : AttachmentDestination> KClass<T>.intValue : Int
    get() = when (this) {
        AttachmentDestination.TextNote::class -> 0
        AttachmentDestination.Entry::class -> 1
        AttachmentDestination.TrackingRecord.Note::class -> 2
        AttachmentDestination.TrackingRecord.Field::class -> 3
        AttachmentDestination.Embedding.Content::class -> 4
        AttachmentDestination.CalendarSession.Note::class -> 5
        AttachmentDestination.CalendarSession.Comment::class -> 6
        AttachmentDestination.Task.Attachments::class -> 7
        AttachmentDestination.Task.Comment::class -> 8
        AttachmentDestination.Task.DraftNote::class -> 9
        AttachmentDestination.Task.DraftComment::class -> 10
        AttachmentDestination.Goal.Attachments::class -> 11
        AttachmentDestination.Goal.Comment::class -> 12
        AttachmentDestination.Snapshot::class -> 13
        AttachmentDestination.Scheduler::class -> 14
        // 15 is not used
        AttachmentDestination.Embedding.CollectionItemAttachmentsProperty::class -> 16

        // Codes do not follow the type nesting: Content2 is 17, not next to Content's 4.
        AttachmentDestination.Embedding.Content2::class -> 17
        AttachmentDestination.OrganizerAttachments::class -> 18
        AttachmentDestination.InboxItem::class -> 19


        else -> throw IllegalArgumentException()
    }
