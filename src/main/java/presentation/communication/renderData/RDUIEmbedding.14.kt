package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
sealed class RDUIEmbedding: RDUIEntity() {
    /**
     * Narrows the inherited parent type, so an embedding always sits under an entity parent.
     */
    abstract override val parent: RDEmbeddingParent.Entity
    abstract val order: Double
    abstract val swatch: RDSwatch?

    @Serializable
    sealed class QuickAccess : RDUIEmbedding() {
        @Serializable
        sealed class PrivateNote : QuickAccess() {

            @Serializable
            data class Outline(
                override val entity: RDItem,
                override val parent: RDEmbeddingParent.Entity,
                override val order: Double,
                override val displayingTitle: String,
                override val swatch: RDSwatch?,
                val isCompletable: Boolean,
                val rootNodes: List<RDUISimpleListItem>,
                val viewSettings: RDOutlineViewSettings?,
                val progress: RDPercentage?,
            ): PrivateNote()

        }
    }

}
