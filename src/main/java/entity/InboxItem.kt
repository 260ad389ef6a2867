/*
 * Models an inbox entry as a closed set of two variants, plain text or a list of files, that share
 * an id, metadata, organizers, an archived flag and an optional note, date and time of day. Each
 * variant redeclares the shared fields as overrides and passes them to the base constructor, so
 * its data class equality and copy cover them too.
 */
package entity

import entity.support.Item
import entity.support.RichContent
import org.welvitra.diary.core.component.DateTimeDate

/**
 * Because the class is sealed, a when over an InboxItem is exhaustive with just Text and File.
 */
sealed class InboxItem(
        override val id: String,
        override val metaData: EntityMetaData,
        override val organizers: List<Item<Organizer>>,
        override val archived: Boolean = false,
        open val note: RichContent? = null,
        open val date: DateTimeDate? = null,
        open val timeOfDay: TimeOfDay? = null
): Entity, Organizable, Archivable {

    data class Text(
            override val id: String,
            override val metaData: EntityMetaData,
            override val organizers: List<Item<Organizer>> = emptyList(),
            override val archived: Boolean = false,
            override val note: RichContent? = null,
            override val date: DateTimeDate? = null,
            override val timeOfDay: TimeOfDay? = null,
            val text: String
    ): InboxItem(id, metaData, organizers, archived, note, date, timeOfDay)

    data class File(
            override val id: String,
            override val metaData: EntityMetaData,
            override val organizers: List<Item<Organizer>> = emptyList(),
            override val archived: Boolean = false,
            override val note: RichContent? = null,
            override val date: DateTimeDate? = null,
            override val timeOfDay: TimeOfDay? = null,
            val files: List<String>
    ): InboxItem(id, metaData, organizers, archived, note, date, timeOfDay)

}
