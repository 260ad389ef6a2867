package presentation.communication.renderData

import kotlinx.serialization.Serializable

/**
 * Sealed, so kotlinx.serialization handles its subclasses polymorphically without manual
 * registration.
 */
@Serializable
sealed class RDUIEmbedding : RDUIEntity() {

    // region Quick Access
    @Serializable
    sealed class QuickAccess : RDUIEmbedding() {
        /**
         * Narrows the parent type, so every quick-access embedding sits under an entity parent.
         */
        abstract override val parent: RDEmbeddingParent.Entity

        @Serializable
        data class Entity(
            override val entity: RDItem,
            override val parent: RDEmbeddingParent.Entity,
            override val order: Double,
            override val displayingTitle: String,
            val ui: RDUIEntity?
        ) : QuickAccess()

        @Serializable
        sealed class PrivateNote : QuickAccess() {
            abstract val swatch: RDSwatch
        }
    }
    // endregion
}
