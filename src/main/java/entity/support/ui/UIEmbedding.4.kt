package entity.support.ui

import data.Percentage

import entity.Embedding
import entity.Entity
import entity.HasOrder
import entity.support.CompletableItemState
import entity.support.UIItem
import entity.support.embedding.EmbeddingParent

import org.welvitra.diary.appcore.entity.support.Swatch

import ui.UICompletableItemKPISnapshot
import value.UIOutlineNodeId

/**
 * Sealed, so a when over UIEmbedding can list every subclass without an else branch.
 */
sealed class UIEmbedding(
        open val displayingTitle: String?,
        override val order: Double,
        open val parent: EmbeddingParent
): UIEntity<Embedding>(), HasOrder {

    /**
     * Abstract, so each subclass must supply its own, possibly narrower, Embedding subtype.
     */
    abstract override val entity: Embedding

    /**
     * OutlineNode narrows parent to EmbeddingParent.Entity, and subclasses narrow its open
     * properties further.
     */
    sealed class OutlineNode(
            override val entity: Embedding.OutlineNode,
            override val displayingTitle: String?,
            override val order: Double,
            override val parent: EmbeddingParent.Entity,
            override val uiId: UIOutlineNodeId,
            open val parentNode: String?,
            open val parentUINode: UIOutlineNodeId?,
            open val children: List<UIEmbedding.OutlineNode>?,
            open val body: UIRichContent,
            open val comment: UIRichContent,
            open val kpis: List<UICompletableItemKPISnapshot>,
            open val progress: Percentage?,
            open val isCompletable: Boolean,
            open val completableState: CompletableItemState,
            open val swatch: Swatch?,
            open val archived: Boolean,
            open val linkedItems: List<UIItem.Valid<Entity>>
    ): UIEmbedding(displayingTitle, order, parent) {

        /**
         * Mirror narrows uiId and children to mirror types, so a mirror's subtree holds only
         * mirror nodes.
         */
        sealed class Mirror(
                override val entity: Embedding.OutlineNode,
                override val displayingTitle: String?,
                override val order: Double,
                override val parent: EmbeddingParent.Entity,
                override val uiId: UIOutlineNodeId.Mirror,
                override val parentNode: String?,
                override val parentUINode: UIOutlineNodeId?,
                override val children: List<UIEmbedding.OutlineNode.Mirror>?,
                override val body: UIRichContent,
                override val comment: UIRichContent,
                override val kpis: List<UICompletableItemKPISnapshot>,
                override val progress: Percentage?,
                override val isCompletable: Boolean,
                override val completableState: CompletableItemState,
                override val swatch: Swatch?,
                override val archived: Boolean,
                override val linkedItems: List<UIItem.Valid<Entity>>,
                open val originalNode: String,
                open val mirrorPath: List<UIOutlineNodeId.Mirror.Root>
        ): UIEmbedding.OutlineNode(entity, displayingTitle, order, parent, uiId, parentNode, parentUINode, children,
                body, comment, kpis, progress, isCompletable, completableState, swatch, archived, linkedItems) {

            /**
             * Root narrows entity to Embedding.OutlineNode.Mirror and uiId to the Root id type;
             * linkedItems defaults to an empty list.
             */
            data class Root(
                    override val entity: Embedding.OutlineNode.Mirror,
                    override val displayingTitle: String?,
                    override val order: Double,
                    override val parent: EmbeddingParent.Entity,
                    override val uiId: UIOutlineNodeId.Mirror.Root,
                    override val parentNode: String?,
                    override val parentUINode: UIOutlineNodeId?,
                    override val children: List<UIEmbedding.OutlineNode.Mirror>?,
                    override val body: UIRichContent,
                    override val comment: UIRichContent,
                    override val kpis: List<UICompletableItemKPISnapshot>,
                    override val progress: Percentage?,
                    override val isCompletable: Boolean,
                    override val completableState: CompletableItemState,
                    override val swatch: Swatch?,
                    override val archived: Boolean,
                    override val linkedItems: List<UIItem.Valid<Entity>> = emptyList(),
                    override val originalNode: String,
                    override val mirrorPath: List<UIOutlineNodeId.Mirror.Root>
            ): UIEmbedding.OutlineNode.Mirror(entity, displayingTitle, order, parent, uiId, parentNode, parentUINode,
                    children, body, comment, kpis, progress, isCompletable, completableState, swatch, archived,
                    linkedItems, originalNode, mirrorPath) {

                // A root mirror must be the last element of its own non-empty mirror path.
                init {
                    // This check must come before the next two, because last() on an empty list
                    // throws NoSuchElementException instead of failing the requirement.
                    require(mirrorPath.isNotEmpty())
                    // Each failed check throws IllegalArgumentException at construction, so an
                    // invalid Root can never exist.
                    require(mirrorPath.last().id == entity.id)
                    // uiId must equal the same last path element whose id matched the entity id.
                    require(uiId == mirrorPath.last())
                }
            }
        }
    }
}
