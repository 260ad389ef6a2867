package presentation.communication.renderData

import kotlinx.serialization.Serializable

/**
 * A UI embedding. WhiteboardElement is the base of elements placed on a whiteboard;
 * Link is one such element, carrying position, size, target and styling data.
 */
@Serializable
sealed class RDUIEmbedding: RDUIEntity() {

    @Serializable
    sealed class WhiteboardElement : RDUIEmbedding() {
        /**
         * An empty companion lets extension functions be called on the type itself, as
         * WhiteboardElement.name().
         */
        companion object

        /**
         * fillColor and linkSize have defaults, so kotlinx.serialization decodes input that lacks
         * them and, unless encodeDefaults is set, leaves them out of the output when they equal
         * the default.
         */
        @Serializable
        data class Link(
            val entity: RDItem,
            val displayingTitle: String,
            val order: Double,
            override val parent: RDEmbeddingParent.Entity,
            val x: Double,
            val y: Double,
            val width: Double,
            val height: Double,
            val rotation: Double,
            val zIndex: Int,
            val groupId: String?,
            val locked: Boolean,
            val label: String?,
            val targetId: String?,
            val targetType: Int,
            val targetX: Double?,
            val targetY: Double?,
            val targetZoom: Double?,
            val fillColor: RDColor? = null,
            val linkSize: Int = 0,
        ) : WhiteboardElement() {
            /**
             * Empty so extensions can be declared as Link.name().
             */
            companion object
        }
    }

}
