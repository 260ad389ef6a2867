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

sealed class UIEmbedding(
    open val displayingTitle: String?,
    override val order: Double,
    open val parent: EmbeddingParent
) : UIEntity<Embedding>(), HasOrder {



    /**
     * The concrete leaves are data classes, which generate both equals and hashCode.
     */
    @Suppress("EqualsOrHashCode")
    sealed class OutlineNode(
        override val entity: Embedding.OutlineNode,
        override val displayingTitle: String?,
        override val order: Double,
        override val parent: EmbeddingParent.Entity,
        open val uiId: UIOutlineNodeId,
        open val parentNode: String,
        open val parentUINode: UIOutlineNodeId?,
        open val children: List<OutlineNode>?,
        open val body: UIRichContent,
        open val comment: UIRichContent,
        open val kpis: List<UICompletableItemKPISnapshot>,
        open val progress: Percentage?,
        open val isCompletable: Boolean,
        open val completableState: CompletableItemState,
        open val swatch: Swatch?,
        open val archived: Boolean,
        open val linkedItems: List<UIItem.Valid<entity.Entity>>
    ): UIEmbedding(displayingTitle, order, parent) {

        /**
         * Children are typed as Mirror, so every node below a mirror is itself a mirror. Root
         * requires a non-null list; a Child's may be null.
         */
        sealed class Mirror(
            override val entity: Embedding.OutlineNode,
            override val displayingTitle: String?,
            override val order: Double,
            override val parent: EmbeddingParent.Entity,
            override val uiId: UIOutlineNodeId.Mirror,
            override val parentNode: String,
            override val parentUINode: UIOutlineNodeId?,
            override val children: List<Mirror>?,
            override val body: UIRichContent,
            override val comment: UIRichContent,
            override val kpis: List<UICompletableItemKPISnapshot>,
            override val progress: Percentage?,
            override val isCompletable: Boolean,
            override val completableState: CompletableItemState,
            override val swatch: Swatch?,
            override val archived: Boolean,
            override val linkedItems: List<UIItem.Valid<entity.Entity>>,
            open val originalNode: String,
            open val mirrorPath: List<UIOutlineNodeId.Mirror.Root>
        ): OutlineNode(entity, displayingTitle, order, parent, uiId, parentNode, parentUINode, children, body, comment, kpis, progress, isCompletable, completableState, swatch, archived, linkedItems) {

            /**
             * A root's mirrorPath is always just its own uiId, so the path a child carries starts
             * from the mirror root it sits under.
             */
            data class Root(
                override val entity: entity.Embedding.OutlineNode.Root,
                override val displayingTitle: String,
                override val order: Double,
                override val uiId: UIOutlineNodeId.Mirror.Root,
                override val parent: EmbeddingParent.Entity,
                override val parentNode: String,
                override val parentUINode: UIOutlineNodeId?,
                override val children: List<Mirror>,
                override val body: UIRichContent,
                override val comment: UIRichContent,
                override val kpis: List<UICompletableItemKPISnapshot> = emptyList(),
                override val progress: Percentage?,
                override val isCompletable: Boolean,
                override val completableState: CompletableItemState,
                override val swatch: Swatch?,
                override val archived: Boolean,
                override val linkedItems: List<UIItem.Valid<entity.Entity>> = emptyList(),
                override val originalNode: String,
                val rootNode: String
            ): Mirror(entity, displayingTitle, order, parent, uiId, parentNode, parentUINode, children, body, comment, kpis, progress, isCompletable, completableState, swatch, archived, linkedItems, originalNode, listOf(uiId)) {

                /**
                 * Each check throws IllegalArgumentException, so a Root whose fields disagree with
                 * its entity can never be built.
                 */
                init {
                    require(originalNode == entity.id)
                    // The owning entity must match the one the node records, or the parent link
                    // would point elsewhere.
                    require(parent.uniqueId == entity.parentId)
                    require(parentNode == entity.parentNode)
                    require(rootNode == entity.rootNode)
                    // The UI id is fully set by the entity id, so two roots built from the same
                    // node get equal ids.
                    require(uiId == UIOutlineNodeId.Mirror.Root(entity.id))
                }
            }

            data class Child(
                override val entity: entity.Embedding.OutlineNode.Node,
                override val displayingTitle: String?,
                override val order: Double,
                override val uiId: UIOutlineNodeId.Mirror.Child,
                override val parent: EmbeddingParent.Entity,
                override val parentNode: String,
                override val parentUINode: UIOutlineNodeId?,
                override val children: List<Mirror>?,
                override val body: UIRichContent,
                override val comment: UIRichContent,
                override val kpis: List<UICompletableItemKPISnapshot>,
                override val progress: Percentage?,
                override val isCompletable: Boolean,
                override val completableState: CompletableItemState,
                override val swatch: Swatch?,
                override val archived: Boolean,
                override val linkedItems: List<UIItem.Valid<entity.Entity>> = emptyList(),
                override val originalNode: String,
                override val mirrorPath: List<UIOutlineNodeId.Mirror.Root>
            ): Mirror(entity, displayingTitle, order, parent, uiId, parentNode, parentUINode, children, body, comment, kpis, progress, isCompletable, completableState, swatch, archived, linkedItems, originalNode, mirrorPath) {

                // The UI id of a mirrored child is derived from its node id and the path of mirror roots above it.
                init {
                    // Unlike Root, a child is not checked against its entity's parent or rootNode
                    // here, only its own ids.
                    require(originalNode == entity.id)
                    require(parentNode == entity.parentNode)
                    // A child is always reached through at least one mirror root; an empty path
                    // fails here.
                    require(mirrorPath.isNotEmpty())
                    // The same node id under a different mirrorPath gives a different UI id, so
                    // one node mirrored twice stays distinguishable.
                    require(uiId == UIOutlineNodeId.Mirror.Child(entity.id, mirrorPath))
                }
            }

        }
    }
}
