package presentation.communication.renderData

import kotlinx.serialization.Serializable

/**
 * Sealed and serializable, so every subclass must also be marked serializable; each is encoded
 * with a class discriminator, and renaming or moving a subclass changes that value.
 */
@Serializable
sealed class RDUIEmbedding : RDUIEntity() {
    /**
     * This nested sealed level keeps Node in the same polymorphic hierarchy.
     */
    @Serializable
    sealed class OutlineNode : RDUIEmbedding() {
        // A single outline node; every property is a required serialized element.
        @Serializable
        class Node(
            val entity: RDItem,
            val displayingTitle: String,
            val parent: RDEmbeddingParent.Entity,
            val order: Double,
            val uiId: RDUIOutlineNodeId,
            val parentNode: String?,
            val parentUINode: RDUIOutlineNodeId?,
            val children: List<RDUIOutlineNodeId>?,
            val body: RDUIRichContent,
            val comment: RDUIRichContent,
            val kpis: List<RDUIEmbedding>,
            val progress: RDPercentage?,
            val isCompletable: Boolean,
            val completableState: RDCompletableItemState,
            val swatch: RDSwatch?,
            val archived: Boolean,
            val linkedItems: List<RDItem>,
        ) : OutlineNode()
    }
}
