package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
sealed class RDUIEmbedding: RDUIEntity() {
    abstract val order: Double
    abstract val parent: RDEmbeddingParent

    /**
     * MindmapNode narrows parent to Entity too.
     */
    @Serializable
    data class MindmapNode(
        override val entity: RDItem,
        override val displayingTitle: String,
        override val order: Double,
        override val parent: RDEmbeddingParent.Entity,
        val swatch: RDSwatch?,
        val parentNode: String?,
        val body: RDUIRichContent,
        val children: List<MindmapNode>?,
    ): RDUIEmbedding()

    @Serializable
    sealed class OutlineNode: RDUIEmbedding() {
        abstract val body: RDUIRichContent
        abstract val comment: RDUIRichContent

        @Serializable
        sealed class Mirror: OutlineNode()

        abstract val uiId: RDUIOutlineNodeId
        abstract val parentUINode: RDUIOutlineNodeId?
        abstract val parentNode: String?
        abstract override val parent: RDEmbeddingParent.Entity
        abstract val isCompletable: Boolean
        abstract val completableState: RDCompletableItemState
        abstract val archived: Boolean
        abstract val swatch: RDSwatch?
        abstract val children: List<OutlineNode>
        abstract val kpis: List<RDUICompletableItemKPISnapshot>
        abstract val progress: RDPercentage
        abstract val linkedItems: List<RDUIItem.Valid>
    }
}
