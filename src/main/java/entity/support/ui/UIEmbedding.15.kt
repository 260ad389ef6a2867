package entity.support.ui

import entity.Embedding
import entity.HasOrder
import entity.support.embedding.EmbeddingParent
import entity.support.whiteboard.ShapeFill
import entity.support.whiteboard.StrokeConfig
import entity.support.whiteboard.WhiteboardColor
import entity.support.whiteboard.WhiteboardFontFamily
import entity.support.whiteboard.WhiteboardShapeType

/**
 * Sealed, so a `when` over UIEmbedding must cover every subtype, and adding a subtype breaks such
 * matches until they are updated.
 */
sealed class UIEmbedding: UIEntity<Embedding>(), HasOrder {
    abstract override val order: Double
    abstract val parent: EmbeddingParent

    sealed class WhiteboardElement: UIEmbedding() {
        abstract override val order: Double
        /**
         * Narrowed from EmbeddingParent, so a whiteboard element can only be built with an Entity
         * parent.
         */
        abstract override val parent: EmbeddingParent.Entity
        abstract val x: Double
        abstract val y: Double
        abstract val width: Double
        abstract val height: Double
        abstract val rotation: Double
        abstract val zIndex: Int
        abstract val groupId: String?
        abstract val locked: Boolean

        /**
         * The text-style, media and radius fields default to null and may be omitted, but fill,
         * stroke and text must always be passed, even as null.
         */
        data class Shape(
            override val entity: Embedding.WhiteboardElement.Shape,
            override val order: Double,
            override val parent: EmbeddingParent.Entity,
            override val x: Double,
            override val y: Double,
            override val width: Double,
            override val height: Double,
            override val rotation: Double,
            override val zIndex: Int,
            override val groupId: String?,
            override val locked: Boolean,
            val shapeType: WhiteboardShapeType,
            val fill: ShapeFill?,
            val fillMediaFile: UIJIFile? = null,
            val stroke: StrokeConfig?,
            val text: String?,
            val textFontFamily: WhiteboardFontFamily? = null,
            val textFontSize: Double? = null,
            val textColor: WhiteboardColor? = null,
            val shapeBorderRadius: Double? = null
        ): WhiteboardElement()
    }
}
