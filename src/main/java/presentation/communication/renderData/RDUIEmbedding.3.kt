package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
sealed class RDUIEmbedding: RDUIEntity() {

    abstract val order: Double
    abstract val parent: RDEmbeddingParent


    /**
     * Highlights narrow parent to RDEmbeddingParent.Entity, so they always attach to an entity.
     */
    @Serializable
    data class Highlight(
        override val entity: RDItem,
        override val displayingTitle: String,
        override val parent: RDEmbeddingParent.Entity,
        override val order: Double,
        val comments : List<RDHighlightComment>,
    ) : RDUIEmbedding()


}
