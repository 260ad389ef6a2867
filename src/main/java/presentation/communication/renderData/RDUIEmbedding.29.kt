package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
sealed class RDUIEmbedding : RDUIEntity() {

    // Visual element placed on a whiteboard.
    @Serializable
    sealed class WhiteboardElement : RDUIEmbedding() {
        // Base abstract properties shared by all whiteboard elements
        abstract val x: Double
        abstract val y: Double
        abstract val width: Double
        abstract val height: Double
        abstract val rotation: Double
        abstract val zIndex: Int
        abstract val groupId: String?
        abstract val locked: Boolean

        // Static image element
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
            val svgTintColor: RDWhiteboardColor?,
            val mediaFile: RDUIJIFile?,
            val imageBorderRadius: Double? = null,
        ) : WhiteboardElement()
    }
}
