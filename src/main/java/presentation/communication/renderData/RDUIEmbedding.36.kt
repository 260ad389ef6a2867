package presentation.communication.renderData

import kotlinx.serialization.Serializable

/**
 * Sealed and serializable, so kotlinx.serialization records each concrete subclass by its serial
 * name, which is the qualified class name by default. Renaming or moving a subclass changes the
 * encoded form.
 */
@Serializable
public sealed class RDUIEmbedding : RDUIEntity() {
    @Serializable
    public sealed class WhiteboardElement : RDUIEmbedding() {
        /**
         * Only nodeBorderRadius has a default, so input may omit it and decode to null. The other
         * fields, including nullable ones, have no default and must be present.
         */
        @Serializable
        public class Node(
            public val entity: RDItem,
            public val displayingTitle: String,
            public val order: Double,
            public override val parent: RDEmbeddingParent.Entity,
            public val x: Double,
            public val y: Double,
            public val width: Double,
            public val height: Double,
            public val autoHeight: Boolean,
            public val rotation: Double,
            public val zIndex: Int,
            public val groupId: String?,
            public val locked: Boolean,
            public val content: String?,
            public val nodeBorderRadius: Double? = null,
        ) : RDUIEmbedding.WhiteboardElement()

        /**
         * The four trailing text and border fields default to null, so input may leave them out.
         */
        @Serializable
        public class Shape(
            public val entity: RDItem,
            public val displayingTitle: String,
            public val order: Double,
            public override val parent: RDEmbeddingParent.Entity,
            public val x: Double,
            public val y: Double,
            public val width: Double,
            public val height: Double,
            public val rotation: Double,
            public val zIndex: Int,
            public val groupId: String?,
            public val locked: Boolean,
            public val shapeType: Int,
            public val fillType: Int?,
            public val fillColor: RDColor?,
            public val fillEndColor: RDColor?,
            public val fillGradientType: Int?,
            public val fillAngle: Double?,
            public val fillMediaId: String?,
            public val fillMediaFile: RDUIJIFile?,
            public val stroke: String?,
            public val text: String?,
            public val textFontFamily: Int? = null,
            public val textFontSize: Double? = null,
            public val textColor: RDWhiteboardColor? = null,
            public val shapeBorderRadius: Double? = null,
        ) : RDUIEmbedding.WhiteboardElement()
    }
}
