package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
sealed class RDUIEmbedding : RDUIEntity() {

    abstract val order: Double
    abstract val parent: RDEmbeddingParent?

    @Serializable
    sealed class WhiteboardElement : RDUIEmbedding() {
        // Fields shared by every element
        abstract val x: Double
        abstract val y: Double
        abstract val width: Double
        abstract val height: Double
        abstract val rotation: Double
        abstract val zIndex: Int
        abstract val groupId: String?
        abstract val locked: Boolean

        // Bookmark narrows parent to the non-null RDEmbeddingParent.Entity, so every bookmark has
        // an entity parent even though the base type allows null.
        @Serializable
        data class Bookmark(
            override val entity: RDItem,
            override val displayingTitle: String,
            override val order: Double,
            override val parent: RDEmbeddingParent.Entity,
            override val x: Double,
            override val y: Double,
            override val width: Double,
            override val height: Double,
            override val rotation: Double,
            override val zIndex: Int,
            override val groupId: String?,
            override val locked: Boolean,
            val label: String?
        ) : WhiteboardElement()
    }

}
