package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
sealed class RDUIEmbedding : RDUIEntity() {
    /**
     * The element type admits only RDUIItem.Valid, so no other kind of RDUIItem can be stored
     * here.
     */
    abstract val linkedItems: List<RDUIItem.Valid>

    @Serializable
    sealed class OutlineNode : RDUIEmbedding() {
        abstract override val entity: RDItem
        abstract override val displayingTitle: String
        // Node narrows this to RDEmbeddingParent.Entity, so a Node can only be built with an
        // entity parent.
        abstract override val parent: RDEmbeddingParent
        abstract override val order: Double
        abstract override val uiId: RDUIOutlineNodeId
        abstract override val parentNode: String?
        abstract override val parentUINode: RDUIOutlineNodeId?
        abstract override val children: List<OutlineNode>?
        abstract override val body: RDUIRichContent
        abstract override val comment: RDUIRichContent
        abstract override val kpis: List<RDUICompletableItemKPISnapshot>
        abstract override val progress: RDPercentage?
        abstract override val isCompletable: Boolean
        abstract override val completableState: RDCompletableItemState
        abstract override val swatch: RDSwatch?
        abstract override val archived: Boolean

        @Serializable
        data class Node(
            override val entity: RDItem,
            override val displayingTitle: String,
            override val parent: RDEmbeddingParent.Entity,
            override val order: Double,
            override val uiId: RDUIOutlineNodeId,
            override val parentNode: String?,
            override val parentUINode: RDUIOutlineNodeId?,
            override val children: List<OutlineNode>?,
            override val body: RDUIRichContent,
            override val comment: RDUIRichContent,
            override val kpis: List<RDUICompletableItemKPISnapshot>,
            override val progress: RDPercentage?,
            override val isCompletable: Boolean,
            override val completableState: RDCompletableItemState,
            override val swatch: RDSwatch?,
            override val archived: Boolean,
            override val linkedItems: List<RDUIItem.Valid>
        ) : OutlineNode()
    }
}
