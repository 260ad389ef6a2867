package presentation.communication.renderData

import kotlinx.serialization.Serializable

/**
 * Sealed and serializable, so kotlinx.serialization encodes subclasses polymorphically with a type
 * discriminator; each subclass must also be annotated.
 */
@Serializable
sealed class RDUIEmbedding : RDUIEntity() {

    @Serializable
    sealed class WhiteboardElement : RDUIEmbedding() {

        /**
         * swatch may be null; layoutMode stays a raw Int.
         */
        @Serializable
        data class Mindmap(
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
            val swatch: RDSwatch?,
            val layoutMode: Int
        ) : WhiteboardElement()
    }
}
