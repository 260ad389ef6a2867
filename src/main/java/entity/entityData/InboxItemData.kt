/*
 * Holds the editable fields of an inbox item, which is either text or files, in one flat class
 * whose type field says which optional group applies. Factories build new unarchived items with no
 * organizers for each kind, and toData flattens an existing InboxItem back into this shape. copy_
 * hands EntityData callers the data-class copy.
 */
package entity.entityData

import com.soywiz.klock.DateTime
import entity.InboxItem
import entity.Organizer
import entity.TimeOfDay
import entity.support.ArchivableEntityData
import entity.support.EntityData
import entity.support.Item
import entity.support.OrganizableEntityData
import entity.support.RichContent
import entity.type
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.extensionFunction.dateTimeNow
import value.InboxItemType

/**
 * The factories set only the fields that match type and leave the rest null, so readers should
 * check type before using date, timeOfDay, text or files.
 */
data class InboxItemData(
        var type: InboxItemType,
        override var dateCreated: DateTime = dateTimeNow(),
        override var organizers: List<Item<Organizer>>,
        override var archived: Boolean,
        var note: RichContent,

        //Text
        var date: DateTimeDate? = null,
        var timeOfDay: TimeOfDay? = null,

        //Text
        var text: String? = null,

        //file
        var files: List<String>? = null

): OrganizableEntityData<InboxItem>, ArchivableEntityData<InboxItem> {
    override fun copy_(): EntityData<InboxItem> {
        return copy()
    }

    companion object {
        /**
         * A null note becomes an empty RichContent and a null dateAdded means now, so callers may
         * pass just the file list.
         */
        fun file(files: List<String>, note: RichContent? = null, dateAdded: DateTime? = null): InboxItemData = InboxItemData(
                type = InboxItemType.File,
                dateCreated = dateAdded ?: dateTimeNow(),
                organizers = emptyList(),
                archived = false,
                note = note ?: RichContent.empty(),
                files = files
        )

        fun text(text: String, date: DateTimeDate? = null, timeOfDay: TimeOfDay? = null, note: RichContent? = null, dateAdded: DateTime? = null): InboxItemData = InboxItemData(
                type = InboxItemType.Text,
                dateCreated = dateAdded ?: dateTimeNow(),
                organizers = emptyList(),
                archived = false,
                note = note ?: RichContent.empty(),
                date = date,
                timeOfDay = timeOfDay,
                text = text
        )
    }
}

/**
 * Text and files come from the matching InboxItem subtype and are null for the other kind; a
 * missing note is replaced with an empty RichContent because the data field is not nullable.
 */
fun InboxItem.toData(): InboxItemData {
    return InboxItemData(
            type = this.type,
            dateCreated = this.metaData.dateCreated,
            organizers = this.organizers,
            archived = this.archived,
            note = this.note ?: RichContent.empty(),
            date = this.date,
            timeOfDay = this.timeOfDay,
            text = if (this is InboxItem.Text) this.text else null,
            files = if (this is InboxItem.File) this.files else null
    )
}
