package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
sealed class RDUIEmbedding : RDUIEntity() {
    /**
     * InlineNote narrows the parent to RDEmbeddingParent.Entity.
     */
    abstract val parent: RDEmbeddingParent
    abstract val order: Double


    // An embedded note with its entity, title, parent, rich content and order.
    @Serializable
    data class InlineNote(
        override val entity: RDItem,
        override val displayingTitle: String,
        override val parent: RDEmbeddingParent.Entity,
        val content: RDUIRichContent,
        override val order: Double,
    ) : RDUIEmbedding()

}
