package presentation.communication.renderData

import kotlinx.serialization.Serializable

/**
 * An RDUIEntity representation of the `Embedding` entity.
 */
@Serializable
sealed class RDUIEmbedding : RDUIEntity() {
    /**
     * Subclasses are encoded polymorphically, with each class's serial name as the type
     * discriminator. Renaming or moving a subclass changes that name, so existing encoded data
     * stops decoding.
     */
    @Serializable
    sealed class WhiteboardElement : RDUIEmbedding() {
        /**
         * Only penConfig has a default, so it alone may be absent from input. Every other
         * property, nullable or not, must be present.
         */
        @Serializable
        data class Line(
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
            val segments: String,
            val startArrow: Boolean,
            val endArrow: Boolean,
            val lineStroke: String?,
            val penConfig: String? = null,
        ) : WhiteboardElement()

        /**
         * No property has a default, so all must appear when decoding. label and targetId may be
         * null but still must appear.
         */
        @Serializable
        data class Link(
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
            val label: String?,
            val targetId: String?,
            val targetType: Int,
        ) : WhiteboardElement()

    }

}
