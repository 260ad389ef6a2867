/*
 * A sealed hierarchy naming the place an attachment goes, each case carrying the Item of its
 * owning entity through the shared entity property. Nested sealed groups let a when-expression
 * match a whole group or one exact case, with exhaustiveness checked by the compiler, and
 * data-class cases compare by value.
 */
package value

import entity.Entity
import entity.Organizer
import entity.support.Item
import entity.support.toItem
import org.welvitra.diary.appcore.entity.support.InboxItemModel

sealed class AttachmentDestination (
        open val entity: Item<Entity>
) {
    sealed class CalendarSession(override val entity: Item<Entity>) : AttachmentDestination(entity) {
        data class Comment(override val entity: Item<Entity>) : CalendarSession(entity)
        data class Note(override val entity: Item<Entity>) : CalendarSession(entity)
    }

    sealed class Embedding(override val entity: Item<Entity>) : AttachmentDestination(entity) {
        /**
         * The property string is part of equality, so the same entity with different property
         * names gives distinct destinations.
         */
        data class CollectionItemAttachmentsProperty(override val entity: Item<Entity>, val property: String) : Embedding(entity)
        data class Content(override val entity: Item<Entity>) : Embedding(entity)
        data class Content2(override val entity: Item<Entity>) : Embedding(entity)
    }

    data class Entry(override val entity: Item<Entity>) : AttachmentDestination(entity)

    sealed class Goal(override val entity: Item<Entity>) : AttachmentDestination(entity) {
        data class Attachments(override val entity: Item<Entity>) : Goal(entity)
        data class Comment(override val entity: Item<Entity>) : Goal(entity)
    }

    /**
     * The base entity is derived here from the string through toItem(InboxItemModel) and is not a
     * constructor property, so equality depends only on inboxItem.
     */
    data class InboxItem(val inboxItem: String): AttachmentDestination(inboxItem.toItem(InboxItemModel))
    /**
     * Narrowing the overridden entity to Item<Organizer> compiles only because Item<Organizer> is
     * a subtype of Item<Entity>.
     */
    data class OrganizerAttachments(override val entity: Item<Organizer>): AttachmentDestination(entity)
    data class Scheduler(override val entity: Item<Entity>): AttachmentDestination(entity)
    data class Snapshot(override val entity: Item<Entity>): AttachmentDestination(entity)

    sealed class Task(override val entity: Item<Entity>) : AttachmentDestination(entity) {
        data class Attachments(override val entity: Item<Entity>) : Task(entity)
        data class Comment(override val entity: Item<Entity>) : Task(entity)
        /**
         * The id joins equality, keeping two drafts on one task apart.
         */
        data class DraftComment(override val entity: Item<Entity>, val id: String) : Task(entity)
        data class DraftNote(override val entity: Item<Entity>, val id: String) : Task(entity)
    }

    data class TextNote(override val entity: Item<Entity>): AttachmentDestination(entity)

    sealed class TrackingRecord(override val entity: Item<Entity>) : AttachmentDestination(entity) {
        /**
         * The id picks which field of the record is meant.
         */
        data class Field(override val entity: Item<Entity>, val id: String) : TrackingRecord(entity)
        data class Note(override val entity: Item<Entity>) : TrackingRecord(entity)
    }
}
