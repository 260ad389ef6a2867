/*
 * Turns stored notes into display models. The sealed UINote has one variant per note kind (text,
 * whiteboard, outline, collection), and each variant carries the data its view needs. toUINote
 * reads from the repositories: child items, timeline info, body, attachments, outline view
 * settings, top medias, a progress snapshot and organizers. It then builds the variant that
 * matches the note's kind. The variants are plain data holders and do no further loading.
 */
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
import data.repository.QuerySpec
import entity.Embedding
import entity.entityData.toUI
import entity.support.Item
import entity.support.embedding.toEmbeddingParent
import entity.support.toUI
import entity.support.toItem
import entity.isCollection
import entity.toItem
import operation.outline.GetChildrenNodesKPISnapshot
import operation.timeline.GetOnTimelineInfoOfTimelineItem
import org.welvitra.diary.appcore.entity.support.JIFileModel
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.getOutlineViewSettings
import org.welvitra.diary.core.extensionFunction.toMultilineDisplayText
import ui.CompletableItemKPISnapshot
import ui.NodeFilter
import ui.getKPISnapshot
import ui.percentageOrNull
import ui.toUI
import ui.toUISimpleListItem
import value.CompletableItemKPIInfo

/**
 * Whiteboard and Outline pass an empty list up as topMedias, so only Text and Collection ever
 * expose top medias.
 */
sealed class UINote(
        open override val entity: Note,
        open override val onTimelineInfo: UIOnTimelineInfo,
        open val topMedias: List<UIJIFile>,
        open val folder: FolderPath?,
        open val organizers: List<UIItem.Valid<Organizer>>
) : UIEntity<Note>(entity, entity.title), UITimelineItem {
    // The note's own title.
    val title: String get() = entity.title

    /**
     * displayText is a plain multiline rendering of the note body, and body holds the converted
     * body items.
     */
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
     * elementCount is the number of embeddings under this whiteboard, counted when the model is
     * built.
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
     * rootNodes holds only the direct children of the outline root. progress stays null unless the
     * outline is completable and its snapshot yields a percentage.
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
    /**
     * activeItems holds the converted collection-item embeddings queried for this note's id.
     */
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

    /**
     * Reads entity.title just as title does, so the two never differ.
     */
    override val displayingTitle: String get() = entity.title

    val swatch: Swatch? get() = entity.swatch

    /**
     * Adds medias found inside a Text body to topMedias. For example, two top medias plus body
     * items holding 1 and 3 medias give 6. Outline and Whiteboard always yield an empty list here,
     * and a Collection yields only its top medias.
     */
    val allMedias get() = topMedias + when(this) {
        is Whiteboard, is Outline, is Collection -> emptyList()
        is Text -> ArrayList<UIJIFile>().apply {
            body.forEach {
                // Body items that are not UIBodyItem.Medias add nothing.
                addAll((it as? UIBodyItem.Medias)?.medias ?: emptyList())
            }
        }
    }
}

/**
 * Decided by the note entity itself, not by which UINote variant is held.
 */
fun UINote.isList() = entity.isCollection

suspend fun Note.toUINote(
    repositories: Repositories,
    detailed: Boolean = true,
    withOrganizers: List<Item<out Organizer>> = listOf(),
): UINote {
    // Children exist only for Collection and Outline. The non-null assertions when the variant is
    // built rely on this pairing of kinds.
    val children = when (this) {
        is Note.Collection -> repositories.embeddings.queryCast<Embedding.CollectionItem>(QuerySpec.collectionItems(id)).map { it.toUISimpleListItem() }
        is Note.Outline -> repositories.embeddings.queryCast<Embedding.OutlineNode.Node>(QuerySpec.outlineNodes(toItem().toEmbeddingParent(), NodeFilter.DirectOfRoot, false)).map { it.toUISimpleListItem() }
        is Note.Text -> null
        is Note.Whiteboard -> null
    }
    // Timeline info comes from the note's item, the given organizers and the note's creation date.
    val dateRange = GetOnTimelineInfoOfTimelineItem(toItem(), repositories).runOrCreateNew(this, withOrganizers, metaData.dateCreated)
    val timelineInfo = dateRange.toUI(repositories)
    // Body and attachments are converted only for text notes. Attachments that convert to null are
    // dropped.
    val uiBody = if (this is Note.Text) body.toUI(repositories) else null
    val uiAttachments = if (this is Note.Text) this.attachments.mapNotNull { it.toUI(repositories) } else listOf()
    // Outline view settings are looked up only for outline notes and may be null.
    val viewSettings = if (this is Note.Outline) repositories.getOutlineViewSettings(toItem()) else null
    val embeddedMedias = topMedias.map { it.toItem(JIFileModel) }.toUIJIFiles(repositories)
    // Progress is computed only for completable outlines, using today's date and a snapshot of the
    // root's direct child nodes.
    val snapshot: CompletableItemKPISnapshot? = if (this is Note.Outline && isCompletable) {
        CompletableItemKPIInfo.Children.getKPISnapshot(null, DateTimeDate.today(), repositories) {
            GetChildrenNodesKPISnapshot(toItem().toEmbeddingParent(), NodeFilter.DirectOfRoot, repositories).run()
        }
    } else null
    val uiOrganizers = organizers.toUIItems(repositories)
    // Each branch builds its variant from the values prepared above for that kind. children and
    // uiBody were computed under the same type checks, so they are non-null here.
    val uiNote = when (this) {
        is Note.Collection -> UINote.Collection(this, timelineInfo, embeddedMedias, folder, uiOrganizers, properties, isCompletable, viewConfig, children!!, titleWidth)
        is Note.Outline -> UINote.Outline(this, timelineInfo, folder, uiOrganizers, isCompletable, children!!, viewSettings, snapshot?.run { percentageOrNull  })
        is Note.Text -> UINote.Text(this, timelineInfo, embeddedMedias, folder, uiOrganizers, body.toMultilineDisplayText(), uiBody!!, uiAttachments
        )
        is Note.Whiteboard -> {
            // The whiteboard element count is queried only in this branch, and the result is
            // converted with toInt.
            val elementsCount = repositories.embeddings.count(QuerySpec.whiteboardElements(toItem().toEmbeddingParent()))
            UINote.Whiteboard(this, timelineInfo, folder, uiOrganizers, viewConfig, elementsCount.toInt()) }
    }
    return uiNote
}
