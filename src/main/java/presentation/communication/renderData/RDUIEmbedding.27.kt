package presentation.communication.renderData

import kotlinx.serialization.Serializable

/**
 * Sealed and serializable, so kotlinx.serialization writes a class discriminator holding each
 * subclass's serial name; renaming or moving a subclass changes that value in encoded data.
 */
@Serializable
sealed class RDUIEmbedding : RDUIEntity() {
    /**
     * Whiteboard elements narrow this to RDEmbeddingParent.Entity, so they can only hang off an
     * entity parent.
     */
    abstract val parent: RDEmbeddingParent

    @Serializable
    sealed class WhiteboardElement : RDUIEmbedding() {
        /**
         * The text style fields default to null, so input without those keys still decodes.
         */
        @Serializable
        data class FreeText(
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
            val freeTextContent: RDUIRichContent?,
            val textFontFamily: Int? = null,
            val textFontSize: Double? = null,
            val textColor: RDWhiteboardColor? = null,
            val textAlign: Int? = null,
            val textBackgroundColor: RDWhiteboardColor? = null,
            val textBackgroundPadding: Double? = null,
            val textBackgroundBorderRadius: Double? = null
        ) : WhiteboardElement()

        /**
         * No property here has a default, so decoding requires every key, including the nullable
         * ones, unless the decoder is configured otherwise.
         */
        @Serializable
        data class Frame(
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
            val frameName: String,
            val backgroundColor: RDWhiteboardColor?
        ) : WhiteboardElement()

        @Serializable
        data class Connector(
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
            val sourceId: String?,
            val sourceAnchor: RDWhiteboardConnectorAnchor?,
            val sourceOffsetX: Double?,
            val sourceOffsetY: Double?,
            val targetId: String?,
            val targetAnchor: RDWhiteboardConnectorAnchor?,
            val targetOffsetX: Double?,
            val targetOffsetY: Double?,
            val lineType: RDWhiteboardConnectorLineType?,
            val startArrow: RDWhiteboardConnectorArrowType?,
            val endArrow: RDWhiteboardConnectorArrowType?,
            val strokeColor: RDWhiteboardColor?

        ) : WhiteboardElement()
    }
}
