package presentation.communication.renderData

import kotlinx.serialization.Serializable

/**
 * Being abstract, this class is handled polymorphically by kotlinx.serialization, so each concrete
 * subclass such as Shape must be registered in the serializers module in use, or encoding and
 * decoding through this type fails.
 */
@Serializable
abstract class RDUIEmbedding : RDUIEntity() {
    /**
     * Abstract like its parent, so whiteboard elements are likewise read and written as registered
     * subtypes.
     */
    @Serializable
    abstract class WhiteboardElement : RDUIEmbedding() {
        // A shape drawn on the whiteboard with its geometry, fill, stroke and text settings.
        @Serializable
        data class Shape(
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
            val shapeType: Int,
            val fillType: Int?,
            val fillColor: RDColor?,
            val fillEndColor: RDColor?,
            val fillGradientType: Int?,
            val fillAngle: Double?,
            val fillMediaId: String?,
            val fillMediaFile: RDUIJIFile?,
            val stroke: String?,
            val text: String?,
            val textFontFamily: Int?,
            val textFontSize: Double?,
            val textColor: RDWhiteboardColor?,
            val shapeBorderRadius: Double?
        ) : WhiteboardElement()
    }
}
