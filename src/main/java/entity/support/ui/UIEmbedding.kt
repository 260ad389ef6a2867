package entity.support.ui

import com.soywiz.klock.DateTime
import component.textBody.superEditor.HighlightComment
import data.Percentage
import entity.Embedding
import entity.HasOrder
import entity.Note
import entity.support.CompletableItemState
import entity.support.UIItem
import entity.support.embedding.EmbeddingParent
import org.welvitra.diary.appcore.entity.support.Swatch
import ui.UICompletableItemKPISnapshot
import value.UIOutlineNodeId

// UI wrapper around embeddings, holding the properties shared by all of its variants.
sealed class UIEmbedding (
        override val entity: Embedding,
        override val displayingTitle: String?,
        override val order: Double,
        open val parent: EmbeddingParent
): UIEntity<Embedding> (entity, displayingTitle), HasOrder {
    /**
     * The title always comes from entity.title. order defaults to 0.0 when the caller gives none.
     */
    data class CollectionItem(
            override val entity: Embedding.CollectionItem,
            override val order: Double = 0.0,
            override val parent: EmbeddingParent.Entity,
            val collection: String,
            val archived: Boolean,
            val properties: List<UIPropertyValue<*>>,
            val state: CompletableItemState,
            val createdAt: DateTime,
            val archivedAt: DateTime?,
            val collectionEntity: Note.Collection
    ): UIEmbedding(entity, entity.title, order, parent)


    /**
     * Always passes a null title to the base class.
     */
    data class Highlight(
            override val entity: Embedding.Highlight,
            override val order: Double,
            override val parent: EmbeddingParent.Entity,
            val comments: List<HighlightComment>
    ): UIEmbedding(entity, null, order, parent)

    /**
     * Always passes a null title to the base class.
     */
    data class InlineNote(
            override val entity: Embedding.InlineNote,
            override val order: Double,
            override val parent: EmbeddingParent.Entity,
            val content: UIRichContent
    ): UIEmbedding(entity, null, order, parent)

    /**
     * Unlike the other variants, the title is supplied by the caller and may be null.
     */
    data class MindmapNode(
            override val entity: Embedding.MindmapNode,
            override val displayingTitle: String?,
            override val order: Double,
            override val parent: EmbeddingParent.Entity,
            val swatch: Swatch?,
            val parentNode: String?,
            val body: UIRichContent,
            val children: List<MindmapNode>?
    ): UIEmbedding(entity, displayingTitle, order, parent)

    /**
     * Sealed with a non-null title, narrowing the nullable title of the base class. Each node
     * carries both its own uiId and its parent's UI id next to the parentNode string, so the tree
     * can be rebuilt from either kind of key. linkedItems defaults to an empty list.
     */
    sealed class OutlineNode(
            override val entity: Embedding.OutlineNode,
            override val displayingTitle: String,
            override val order: Double,
            override val parent: EmbeddingParent.Entity,
            open val uiId: UIOutlineNodeId,
            open val parentNode: String?,
            open val parentUINode: UIOutlineNodeId?,
            val children: List<OutlineNode>?,
            val body: UIRichContent,
            val comment: UIRichContent?,
            val kpis: List<UICompletableItemKPISnapshot>,
            val progress: Percentage?,
            val isCompletable: Boolean,
            val completableState: CompletableItemState?,
            val swatch: Swatch?,
            val archived: Boolean,
            val linkedItems: List<UIItem.Valid<entity.Entity>> = emptyList()
    ): UIEmbedding(entity, displayingTitle, order, parent)
}
