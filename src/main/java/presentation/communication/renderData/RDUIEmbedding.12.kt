package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
sealed class RDUIEmbedding: RDUIEntity() {

    @Serializable
    data class Panel(
        override val entity: RDItem,
        override val displayingTitle: String,
        override val order: Double,
        override val parent: RDEmbeddingParent,
        val jsonConfigs: String,
        val minimized: Boolean
    ): RDUIEmbedding()

    @Serializable
    sealed class QuickAccess: RDUIEmbedding() {
        /**
         * Narrows the parent type, so every quick-access embedding must have an entity parent,
         * never another parent kind.
         */
        abstract override val parent: RDEmbeddingParent.Entity
    }
}
