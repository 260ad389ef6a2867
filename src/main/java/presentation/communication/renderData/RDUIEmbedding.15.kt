package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
sealed class RDUIEmbedding : RDUIEntity() {
    /**
     * Subclasses may narrow this type, as Custom accepts only an Entity parent.
     */
    abstract val parent: RDEmbeddingParent
    abstract val order: Double
    abstract val swatch: RDSwatch?
    abstract val displayingTitle: String

    @Serializable
    sealed class QuickAccess : RDUIEmbedding() {
        @Serializable
        sealed class PrivateNote : QuickAccess() {
            @Serializable
            sealed class Text : PrivateNote() {
                abstract val content: RDUIRichContent

                // Text note with its own entity, parent, order, optional swatch, content and displayed title.
                @Serializable
                data class Custom(
                    override val entity: RDItem,
                    override val parent: RDEmbeddingParent.Entity,
                    override val order: Double,
                    override val swatch: RDSwatch?,
                    override val content: RDUIRichContent,
                    override val displayingTitle: String,
                ) : Text()

            }
        }
    }
}
