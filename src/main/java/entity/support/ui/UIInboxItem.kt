/*
 * Defines the display form of an inbox item as a sealed class with two variants, text and file.
 * Each variant carries its resolved note, date, time of day, archived flag and organizers.
 */
package entity.support.ui

import entity.InboxItem
import entity.Organizer
import entity.support.UIItem

import org.welvitra.diary.core.component.DateTimeDate

sealed class UIInboxItem(
        override val entity: InboxItem,
        override val displayingTitle: String?
) : UIEntity<InboxItem>(entity, displayingTitle) {
    abstract val note: UIRichContent?
    abstract val date: DateTimeDate?
    abstract val timeOfDay: UITimeOfDay?
    abstract val archived: Boolean
    abstract val organizers: List<UIItem.Valid<Organizer>>

    /**
     * The text variant passes null to the base as its displaying title, and its content is held in
     * text.
     */
    data class Text(override val entity: InboxItem.Text,
                    override val note: UIRichContent? = null,
                    override val date: DateTimeDate? = null,
                    override val timeOfDay: UITimeOfDay? = null,
                    override val archived: Boolean,
                    val text: String,
                    override val organizers: List<UIItem.Valid<Organizer>>) : UIInboxItem(entity, null)

    /**
     * The file variant redeclares displayingTitle as a non-null String, so a file item always
     * carries a title, and the base receives the same value.
     */
    data class File(override val entity: InboxItem.File,
                    override val note: UIRichContent? = null,
                    override val displayingTitle: String,
                    override val date: DateTimeDate? = null,
                    override val timeOfDay: UITimeOfDay? = null,
                    override val archived: Boolean,
                    val files: List<UIJIFile>,
                    override val organizers: List<UIItem.Valid<Organizer>>) : UIInboxItem(entity, displayingTitle)
}
