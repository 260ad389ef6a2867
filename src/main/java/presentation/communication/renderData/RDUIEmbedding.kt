package presentation.communication.renderData

import kotlinx.serialization.Serializable

// Serialized polymorphically through the generated sealed class serializer,
// which covers every nested subclass.
@Serializable
sealed class RDUIEmbedding: RDUIEntity() {

    abstract val order: Double

    /**
     * Non-nullable, so every embedding subclass must supply a parent.
     */
    abstract val parent: RDEmbeddingParent
}
