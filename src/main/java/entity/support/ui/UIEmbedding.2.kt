package entity.support.ui

import data.Percentage

import entity.Embedding
import entity.HasOrder
import entity.support.CompletableItemState
import entity.support.UIItem
import entity.support.embedding.EmbeddingParent
import org.welvitra.diary.appcore.entity.support.Swatch

import ui.UICompletableItemKPISnapshot
import value.UIOutlineNodeId

/**
 * The entity argument is not kept as a property here; subclasses expose it by overriding entity
 * with a narrower type, such as Embedding.OutlineNode.
 */
sealed class UIEmbedding(
        entity: Embedding,
    open val displayingTitle: String,
    override val order: Double,
    open val parent: EmbeddingParent,
): UIEntity<Embedding>(), HasOrder {

    /**
     * The private constructor means only classes nested in OutlineNode, such as Mirror, can extend
     * it. linkedItems defaults to an empty list when omitted.
     */
    sealed class OutlineNode private constructor(
        override val entity: Embedding.OutlineNode,
        override val displayingTitle: String,
        override val order: Double,
        override val parent: EmbeddingParent.Entity,
        open val uiId: UIOutlineNodeId,
        open val parentNode: String,
        open val parentUINode: UIOutlineNodeId,
        open val children: List<OutlineNode>,
        open val body: UIRichContent,
        open val comment: UIRichContent,
        open val kpis: List<UICompletableItemKPISnapshot>,
        open val progress: Percentage,
        open val isCompletable: Boolean,
        open val completableState: CompletableItemState,
        open val swatch: Swatch,
        open val archived: Boolean,
        open val linkedItems: List<UIItem.Valid<entity.Entity>> = listOf(),

        ): UIEmbedding(entity, displayingTitle, order, parent) {
        /**
         * A mirror tree holds only mirrors: uiId is narrowed to UIOutlineNodeId.Mirror and
         * children to List<Mirror>. originalNode and mirrorPath exist only on mirrors.
         */
        sealed class Mirror(
            override val entity: Embedding.OutlineNode,
            override val displayingTitle: String,
            override val order: Double,
            override val parent: EmbeddingParent.Entity,
            override val uiId: UIOutlineNodeId.Mirror,
            override val parentNode: String,
            override val parentUINode: UIOutlineNodeId,
            override val children: List<Mirror>,
            override val body: UIRichContent,
            override val comment: UIRichContent,
            override val kpis: List<UICompletableItemKPISnapshot>,
            override val progress: Percentage,
            override val isCompletable: Boolean,
            override val completableState: CompletableItemState,
            override val swatch: Swatch,
            override val archived: Boolean,
            override val linkedItems: List<UIItem.Valid<entity.Entity>> = listOf(),

            // extras
            open val originalNode: String,
            open val mirrorPath: List<UIOutlineNodeId.Mirror.Root>,
        ) : OutlineNode(entity,
            displayingTitle,
            order,
            parent,
            uiId,
            parentNode,
            parentUINode,
            children,
            body,
            comment,
            kpis,
            progress,
            isCompletable,
            completableState,
            swatch,
            archived
        )
    }

}
