package entity.support.ui

import data.Percentage
import entity.Note
import entity.Organizer
import entity.support.UIItem
import entity.support.UIOnTimelineInfo
import entity.support.note.PropertyInfo
import entity.ui.UIBodyItem
import org.welvitra.diary.appcore.entity.support.Swatch
import ui.UIAttachment
import ui.UISimpleListItem
import value.ColumnWidth
import value.FolderPath
import value.NoteViewConfig
import value.OutlineViewSettings

/**
 * Each subclass overrides entity with a narrower Note type. The base passes entity.title to
 * UIEntity as the title.
 */
sealed class UINote(
        open override val entity: Note,
        open override val onTimelineInfo: UIOnTimelineInfo,
        open val topMedias: List<UIJIFile>,
        open val folder: FolderPath?,
        open val organizers: List<UIItem.Valid<Organizer>>
) : UIEntity<Note>(entity, entity.title), UITimelineItem {
    data class Text(
            override val entity: Note.Text,
            override val onTimelineInfo: UIOnTimelineInfo,
            override val topMedias: List<UIJIFile>,
            override val folder: FolderPath?,
            override val organizers: List<UIItem.Valid<Organizer>>,
            val displayText: String,
            val body: List<UIBodyItem>,
            val attachments: List<UIAttachment>
    ) : UINote(entity, onTimelineInfo, topMedias, folder, organizers)
    /**
     * There is no topMedias parameter, so the base always gets an empty list and topMedias stays
     * empty.
     */
    data class Whiteboard(
            override val entity: Note.Whiteboard,
            override val onTimelineInfo: UIOnTimelineInfo,
            override val folder: FolderPath?,
            override val organizers: List<UIItem.Valid<Organizer>>,
            val viewConfig: NoteViewConfig.Whiteboard,
            val elementCount: Int
    ) : UINote(entity, onTimelineInfo, emptyList(), folder, organizers)
    /**
     * Like Whiteboard, topMedias is always empty here.
     */
    data class Outline(
            override val entity: Note.Outline,
            override val onTimelineInfo: UIOnTimelineInfo,
            override val folder: FolderPath?,
            override val organizers: List<UIItem.Valid<Organizer>>,
            val isCompletable: Boolean,
            val rootNodes: List<UISimpleListItem>,
            val viewSettings: OutlineViewSettings?,
            val progress: Percentage?
    ) : UINote(entity, onTimelineInfo, emptyList(), folder, organizers)
    data class Collection(
            override val entity: Note.Collection,
            override val onTimelineInfo: UIOnTimelineInfo,
            override val topMedias: List<UIJIFile>,
            override val folder: FolderPath?,
            override val organizers: List<UIItem.Valid<Organizer>>,
            val properties: List<PropertyInfo<*>>,
            val isCompletable: Boolean,
            val viewConfig: NoteViewConfig.Collection,
            val activeItems: List<UISimpleListItem>,
            val titleWidth: ColumnWidth?
    ) : UINote(entity, onTimelineInfo, topMedias, folder, organizers)

    override fun getDisplayingTitle(): String = entity.title

    val swatch: Swatch get() = entity.swatch

    /**
     * Text appends the media of its body after topMedias, keeping body order. Collection yields
     * only its topMedias, and Whiteboard and Outline yield an empty list. The when covers every
     * subclass, so a new subclass will not compile until it is added here.
     */
    val allMedias get() = topMedias + when(this) {
        is Whiteboard, is Outline, is Collection -> emptyList()
        is Text -> ArrayList<UIJIFile>().apply {
            body.forEach {
                // Body items that are not Medias add nothing.
                addAll((it as? UIBodyItem.Medias)?.medias ?: emptyList())
            }
        }
    }
}
