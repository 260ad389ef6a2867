package presentation.communication.renderData

import kotlinx.serialization.Serializable

/**
 * Sealed and serializable, so subclasses are picked up automatically; the default type
 * discriminator is the qualified class name, so renaming or moving one changes the encoded form.
 */
@Serializable
sealed class RDUIEmbedding : RDUIEntity() {

    @Serializable
    sealed class QuickAccess : RDUIEmbedding() {

        @Serializable
        sealed class PrivateNote : QuickAccess() {

            @Serializable
            sealed class Text : PrivateNote() {

                @Serializable
                data class Default(
                    override val entity: RDItem,
                    override val parent: RDEmbeddingParent.Entity,
                    override val order: Double,
                    override val swatch: RDSwatch?,
                    override val content: RDUIRichContent,
                    override val displayingTitle: String
                ) : Text()
            }
        }
    }

    @Serializable
    sealed class SubtaskNode : RDUIEmbedding()
}
