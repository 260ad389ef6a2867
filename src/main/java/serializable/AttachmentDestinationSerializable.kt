/*
 * Converts AttachmentDestination variants to and from a flat form that can be serialized: an
 * integer type code, a serializable item and an optional id string. toSerializable gets the code
 * from the KClass.intValue table and copies the entity, plus the second key for variants that have
 * one. toAttachmentDestination matches the stored code against that same table to rebuild the
 * variant. The table is the only link between the two directions, so every code written into
 * stored JSON must keep its number. stringify encodes the flat form through the app's JSON
 * component.
 */
package serializable

import entity.support.Item
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import value.AttachmentDestination
import kotlin.reflect.KClass

/**
 * type holds a code from the intValue table and entity holds the target item. id is set only by
 * four variants: TrackingRecord.Field, Task.DraftNote, Task.DraftComment and
 * Embedding.CollectionItemAttachmentsProperty, where it carries the property. For every other
 * variant id stays at its null default.
 */
@Serializable
data class AttachmentDestinationSerializable(val type: Int, val entity: ItemSerializable, val id: String? = null) {

    /**
     * Encodes with the serializer generated for this class. A typical write path is
     * destination.toSerializable().stringify().
     */
    fun stringify() = JSON.stringify(serializer(), this)

    /**
     * Each branch compares type with the code that intValue gives for one class, so a stored 16
     * rebuilds a CollectionItemAttachmentsProperty. A code with no branch, such as the unused 15,
     * reaches else and throws IllegalArgumentException naming that code.
     */
    fun toAttachmentDestination(): AttachmentDestination {
        return when (type) {
            AttachmentDestination.TextNote::class.intValue -> {
                AttachmentDestination.TextNote(entity.toItem())
            }
            AttachmentDestination.Entry::class.intValue -> {
                AttachmentDestination.Entry(entity.toItem())
            }
            AttachmentDestination.TrackingRecord.Note::class.intValue -> {
                AttachmentDestination.TrackingRecord.Note(entity.toItem())
            }
            // This branch, and the ones for codes 16, 9 and 10, needs id to be present. A record
            // with one of these codes and no id fails with a NullPointerException at the !!
            // operator.
            AttachmentDestination.TrackingRecord.Field::class.intValue -> {
                AttachmentDestination.TrackingRecord.Field(
                    entity.toItem(),
                    id!!
                )
            }
            // Embedding has two content variants with different codes, 4 for Content and 17 for
            // Content2. Both are rebuilt from the entity alone.
            AttachmentDestination.Embedding.Content::class.intValue -> {
                AttachmentDestination.Embedding.Content(entity.toItem())
            }
            AttachmentDestination.Embedding.Content2::class.intValue -> {
                AttachmentDestination.Embedding.Content2(entity.toItem())
            }
            AttachmentDestination.Embedding.CollectionItemAttachmentsProperty::class.intValue -> {
                AttachmentDestination.Embedding.CollectionItemAttachmentsProperty(
                    entity.toItem(),
                    id!!
                )
            }
            AttachmentDestination.CalendarSession.Note::class.intValue -> {
                AttachmentDestination.CalendarSession.Note(entity.toItem())
            }
            AttachmentDestination.CalendarSession.Comment::class.intValue -> {
                AttachmentDestination.CalendarSession.Comment(entity.toItem())
            }
            AttachmentDestination.Task.Attachments::class.intValue -> {
                AttachmentDestination.Task.Attachments(entity.toItem())
            }
            AttachmentDestination.Task.Comment::class.intValue -> {
                AttachmentDestination.Task.Comment(entity.toItem())
            }
            AttachmentDestination.Task.DraftNote::class.intValue -> {
                AttachmentDestination.Task.DraftNote(
                    entity.toItem(),
                    id!!
                )
            }
            AttachmentDestination.Task.DraftComment::class.intValue -> {
                AttachmentDestination.Task.DraftComment(
                    entity.toItem(),
                    id!!
                )
            }
            AttachmentDestination.Goal.Attachments::class.intValue -> {
                AttachmentDestination.Goal.Attachments(
                    entity.toItem()
                )
            }
            AttachmentDestination.Goal.Comment::class.intValue -> {
                AttachmentDestination.Goal.Comment(
                    entity.toItem()
                )
            }
            AttachmentDestination.Snapshot::class.intValue -> {
                AttachmentDestination.Snapshot(
                    entity.toItem()
                )
            }
            AttachmentDestination.Scheduler::class.intValue -> {
                AttachmentDestination.Scheduler(
                    entity.toItem()
                )
            }
            AttachmentDestination.OrganizerAttachments::class.intValue -> {
                AttachmentDestination.OrganizerAttachments(
                    entity.toItem()
                )
            }
            // Unlike every other branch, this one builds the destination from entity.id instead of
            // entity.toItem(). Only the id is taken from the stored item, although toSerializable
            // writes the whole item.
            AttachmentDestination.InboxItem::class.intValue -> {
                AttachmentDestination.InboxItem(
                    entity.id
                )
            }
            else -> throw IllegalArgumentException("AttachmentDestinationSerializable toAttachmentDestination with type $type")
        }
    }

}

/**
 * Because this when is used as an expression over the sealed type, the compiler requires a branch
 * for every subtype. Adding a variant therefore fails to compile here until it is handled. The
 * intValue table and toAttachmentDestination both end in else, so they still compile and only
 * throw at runtime for a variant they do not list.
 */
fun AttachmentDestination.toSerializable(): AttachmentDestinationSerializable {
    return when (this) {
        is AttachmentDestination.TextNote -> AttachmentDestinationSerializable(
            type = AttachmentDestination.TextNote::class.intValue,
            entity = entity.toSerializable()
        )

        is AttachmentDestination.Entry -> AttachmentDestinationSerializable(
            type = AttachmentDestination.Entry::class.intValue,
            entity = entity.toSerializable()
        )

        is AttachmentDestination.TrackingRecord.Note -> AttachmentDestinationSerializable(
            type = AttachmentDestination.TrackingRecord.Note::class.intValue,
            entity = entity.toSerializable()
        )

        is AttachmentDestination.TrackingRecord.Field -> AttachmentDestinationSerializable(
            type = AttachmentDestination.TrackingRecord.Field::class.intValue,
            entity = entity.toSerializable(),
            id = id
        )

        is AttachmentDestination.Embedding.Content -> {
            // Silences deprecation warnings raised by this branch's use of Embedding.Content, so
            // destinations of that kind can still be written with code 4.
            @Suppress("deprecation")
            AttachmentDestinationSerializable(
                type = AttachmentDestination.Embedding.Content::class.intValue,
                entity = entity.toSerializable()
            )
        }

        is AttachmentDestination.Embedding.Content2 -> AttachmentDestinationSerializable(
            type = AttachmentDestination.Embedding.Content2::class.intValue,
            entity = entity.toSerializable()
        )

        is AttachmentDestination.Embedding.CollectionItemAttachmentsProperty -> AttachmentDestinationSerializable(
            type = AttachmentDestination.Embedding.CollectionItemAttachmentsProperty::class.intValue,
            entity = entity.toSerializable(),
            id = property
        )

        is AttachmentDestination.CalendarSession.Note -> AttachmentDestinationSerializable(
            type = AttachmentDestination.CalendarSession.Note::class.intValue,
            entity = entity.toSerializable()
        )

        is AttachmentDestination.CalendarSession.Comment -> AttachmentDestinationSerializable(
            type = AttachmentDestination.CalendarSession.Comment::class.intValue,
            entity = entity.toSerializable()
        )

        is AttachmentDestination.Task.Attachments -> AttachmentDestinationSerializable(
            type = AttachmentDestination.Task.Attachments::class.intValue,
            entity = entity.toSerializable()
        )

        is AttachmentDestination.Task.Comment -> AttachmentDestinationSerializable(
            type = AttachmentDestination.Task.Comment::class.intValue,
            entity = entity.toSerializable()
        )

        is AttachmentDestination.Task.DraftNote -> AttachmentDestinationSerializable(
            type = AttachmentDestination.Task.DraftNote::class.intValue,
            entity = entity.toSerializable(),
            id = id
        )

        is AttachmentDestination.Task.DraftComment -> AttachmentDestinationSerializable(
            type = AttachmentDestination.Task.DraftComment::class.intValue,
            entity = entity.toSerializable(),
            id = id
        )

        is AttachmentDestination.Goal.Attachments -> AttachmentDestinationSerializable(
            type = AttachmentDestination.Goal.Attachments::class.intValue,
            entity = entity.toSerializable()
        )

        is AttachmentDestination.Goal.Comment -> AttachmentDestinationSerializable(
            type = AttachmentDestination.Goal.Comment::class.intValue,
            entity = entity.toSerializable()
        )

        is AttachmentDestination.Snapshot -> AttachmentDestinationSerializable(
            type = AttachmentDestination.Snapshot::class.intValue,
            entity = entity.toSerializable()
        )

        is AttachmentDestination.Scheduler -> AttachmentDestinationSerializable(
            type = AttachmentDestination.Scheduler::class.intValue,
            entity = entity.toSerializable()
        )

        is AttachmentDestination.OrganizerAttachments -> AttachmentDestinationSerializable(
            type = AttachmentDestination.OrganizerAttachments::class.intValue,
            entity = entity.toSerializable()
        )

        is AttachmentDestination.InboxItem -> AttachmentDestinationSerializable(
            type = AttachmentDestination.InboxItem::class.intValue,
            entity = entity.toSerializable()
        )
    }
}

/**
 * Looks up the code through the runtime class of the instance. For example, a Task.Comment value
 * gives 8.
 */
val AttachmentDestination.intValue : Int
    get() = this::class.intValue

/**
 * Matches the receiver by exact KClass equality, so a class that is not listed, including any
 * subclass of a listed variant, reaches else and throws IllegalArgumentException with no message.
 * The numbers are persisted by both conversion directions. Renumbering an entry would make
 * existing data decode as a different variant.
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

        // Codes 17 to 19 come after the skipped 15. A code that already appears in this table
        // cannot be given to a new variant, because stored records with that code would then
        // rebuild as the new class.
        AttachmentDestination.Embedding.Content2::class -> 17
        AttachmentDestination.OrganizerAttachments::class -> 18
        AttachmentDestination.InboxItem::class -> 19


        else -> throw IllegalArgumentException()
    }
