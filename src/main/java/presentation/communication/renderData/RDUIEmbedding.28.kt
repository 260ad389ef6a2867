package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
sealed class RDUIEmbedding : RDUIEntity() {
    /**
     * Every embedding subclass must supply an RDItem as its entity.
     */
    abstract override val entity: RDItem

        /* =============================================================================
       ✏️  WHITEBOARD ELEMENTS – sealed hierarchy
       ============================================================================= */
    @Serializable
    sealed class WhiteboardElement : RDUIEmbedding() {

        @Serializable
        data class Group(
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
            override val locked: Boolean
        ) : WhiteboardElement()

        /**
         * Image repeats Group's placement fields and adds the media fields after them.
         */
        @Serializable
        data class Image(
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
            val mediaId: String,
            val aspectRatio: Double?,
            val imageFit: Int?,
            val svgTintColor: RDWhiteboardColor,
            val mediaFile: RDUIJIFile,
            val imageBorderRadius: Double?
        ) : WhiteboardElement()
    }
}
