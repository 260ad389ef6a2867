package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
sealed class RDUIEmbedding : RDUIEntity() {

    @Serializable
    sealed class WhiteboardElement : RDUIEmbedding() {
        abstract override val entity: RDItem
        abstract override val displayingTitle: String

        /**
         * Every element must supply geometry, stacking and lock state; a new subclass has to
         * override all of them, as StickerRef does.
         */
        abstract val x: Double
        abstract val y: Double
        abstract val width: Double
        abstract val height: Double
        abstract val rotation: Double
        abstract val zIndex: Int
        abstract val groupId: String?
        abstract val locked: Boolean

        /**
         * Sticker reference on the whiteboard, identified by [stickerId] with an
         * optional [stickerResource].
         */
        @Serializable
        data class StickerRef(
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
            val stickerId: String,
            val stickerResource: RDUIStickerResource?,
        ) : WhiteboardElement()
    }
}
