package serializable

import value.AttachmentDestination
import kotlin.reflect.KClass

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
