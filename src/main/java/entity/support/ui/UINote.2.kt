package entity.support.ui

import data.repository.QuerySpec
import entity.Embedding
import entity.Note
import entity.Organizer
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
import ui.getPercentageOrNull
import ui.toUI
import ui.toUISimpleListItem
import value.CompletableItemKPIInfo

fun UINote.isList() = entity.isCollection

suspend fun Note.toUINote(
    repositories: Repositories,
    detailed: Boolean = true,
    withOrganizers: List<Item<out Organizer>> = listOf(),
): UINote {
    // Only collections and outlines get a children list; the `!!` in the final `when` depends on
    // this pairing. Outlines list only the root's direct nodes, not the whole tree.
    val children = when (this) {
        is Note.Collection -> repositories.embeddings.queryCast<Embedding.CollectionItem>(QuerySpec.collectionItems(id)).map { it.toUISimpleListItem() }
        is Note.Outline -> repositories.embeddings.queryCast<Embedding.OutlineNode.Node>(QuerySpec.outlineNodes(toItem().toEmbeddingParent(), NodeFilter.DirectOfRoot, false)).map { it.toUISimpleListItem() }
        is Note.Text -> null
        is Note.Whiteboard -> null
    }
    val dateRange = GetOnTimelineInfoOfTimelineItem(toItem(), repositories).runOrCreateNew(this, withOrganizers, metaData.dateCreated)
    val timelineInfo = dateRange.toUI(repositories)
    // Non-null only for text notes, which is what lets the text branch below use `uiBody!!`.
    val uiBody = if (this is Note.Text) body.toUI(repositories) else null
    // Attachments that convert to null are dropped, and non-text notes get an empty list.
    val uiAttachments = if (this is Note.Text) this.attachments.mapNotNull { it.toUI(repositories) } else listOf()
    val viewSettings = if (this is Note.Outline) repositories.getOutlineViewSettings(toItem()) else null
    val embeddedMedias = topMedias.map { it.toItem(JIFileModel) }.toUIJIFiles(repositories)
    // Only completable outlines get a KPI snapshot. Every other note passes a null progress
    // percentage.
    val snapshot: CompletableItemKPISnapshot? = if (this is Note.Outline && isCompletable) {
        getKPISnapshot(CompletableItemKPIInfo.Children, null, DateTimeDate.today(), repositories) {
            GetChildrenNodesKPISnapshot(toItem().toEmbeddingParent(), NodeFilter.DirectOfRoot, repositories).run()
        }
    } else null
    val uiOrganizers = organizers.toUIItems(repositories)
    val uiNote = when (this) {
        is Note.Collection -> UINote.Collection(this, timelineInfo, embeddedMedias, folder, uiOrganizers, properties, isCompletable, viewConfig, children!!, titleWidth)
        is Note.Outline -> UINote.Outline(this, timelineInfo, folder, uiOrganizers, isCompletable, children!!, viewSettings, snapshot?.run { getPercentageOrNull()  })
        is Note.Text -> UINote.Text(this, timelineInfo, embeddedMedias, folder, uiOrganizers, body.toMultilineDisplayText(), uiBody!!, uiAttachments
        )
        is Note.Whiteboard -> {
            // The element count is queried only in this branch, because only whiteboards show it.
            val elementsCount = repositories.embeddings.count(QuerySpec.whiteboardElements(toItem().toEmbeddingParent()))
            UINote.Whiteboard(this, timelineInfo, folder, uiOrganizers, viewConfig, elementsCount.toInt()) }
    }
    return uiNote
}
