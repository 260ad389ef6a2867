package entity.support.ui

import entity.Embedding
import entity.HasOrder
import entity.support.embedding.EmbeddingParent
import entity.support.whiteboard.LineSegment
import entity.support.whiteboard.PenConfig
import entity.support.whiteboard.StrokeConfig
import entity.support.whiteboard.WhiteboardColor

/**
 * Every UI embedding has a sort order, required by HasOrder, and records the parent it is embedded
 * in.
 */
sealed class UIEmbedding(
    override val order: Double,
    open val parent: EmbeddingParent,
) : UIEntity<Embedding>(), HasOrder {

    /**
     * Whiteboard elements narrow parent to EmbeddingParent.Entity, so they attach only to an
     * entity. Position, size, rotation, zIndex, groupId and locked are shared by every element
     * kind.
     */
    sealed class WhiteboardElement(
        entity: Embedding.WhiteboardElement,
        override val order: Double,
        override val parent: EmbeddingParent.Entity,
        open val x: Double,
        open val y: Double,
        open val width: Double,
        open val height: Double,
        open val rotation: Double,
        open val zIndex: Int,
        open val groupId: String?,
        open val locked: Boolean,
    ) : UIEmbedding(order, parent) {

        /**
         * Shared fields are redeclared as overrides so the data class's equals, hashCode and copy
         * include them. The same values go to the base constructor. imageBorderRadius defaults to
         * null, so callers may omit it.
         */
        data class Image(
            override val entity: Embedding.WhiteboardElement.Image,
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
            val mediaId: String,
            val aspectRatio: Double?,
            val imageFit: Int?,
            val svgTintColor: WhiteboardColor?,
            val mediaFile: UIJIFile?,
            val imageBorderRadius: Double? = null,
        ) : WhiteboardElement(entity, order, parent, x, y, width, height, rotation, zIndex, groupId, locked)

        /**
         * Uses the same override pattern as Image; penConfig defaults to null, so callers may omit
         * it.
         */
        data class Line(
            override val entity: Embedding.WhiteboardElement.Line,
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
            val segments: List<LineSegment>,
            val startArrow: Boolean,
            val endArrow: Boolean,
            val lineStroke: StrokeConfig?,
            val penConfig: PenConfig? = null,
        ) : WhiteboardElement(entity, order, parent, x, y, width, height, rotation, zIndex, groupId, locked)
    }

}
