package entity

import entity.support.embedding.EmbeddingParent
import entity.support.whiteboard.ShapeFill
import entity.support.whiteboard.StrokeConfig
import entity.support.whiteboard.WhiteboardColor
import entity.support.whiteboard.WhiteboardFontFamily
import entity.support.whiteboard.WhiteboardShapeType

/**
 * Sealed, so a when expression over an Embedding is exhaustive across the subclasses declared
 * here. Adding a subclass forces every such when expression to handle it.
 */
sealed class Embedding(
    override val id: String,
    override val metaData: EntityMetaData,
    override val order: Double,
    open val parent: EmbeddingParent,
) : Entity, Orderable {

    /**
     * Narrows parent to EmbeddingParent.Entity, so a whiteboard element can only hang off an
     * entity parent. Both subclasses override every shared field and pass the same values up, so
     * the base constructor and the overrides hold identical values.
     */
    sealed class WhiteboardElement(
        override val id: String,
        override val metaData: EntityMetaData,
        open override val parent: EmbeddingParent.Entity,
        override val order: Double,
        open val x: Double,
        open val y: Double,
        open val width: Double,
        open val height: Double,
        open val rotation: Double,
        open val zIndex: Int,
        open val groupId: String?,
        open val locked: Boolean,
    ) : Embedding(id, metaData, order, parent) {

        /**
         * The four text style fields default to null, so callers may leave them out. They sit in
         * the primary constructor, so equality and copy still cover them.
         */
        data class Shape(
            override val id: String,
            override val metaData: EntityMetaData,
            override val parent: EmbeddingParent.Entity,
            override val order: Double,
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
            val stroke: StrokeConfig?,
            val text: String?,
            val textFontFamily: WhiteboardFontFamily? = null,
            val textFontSize: Double? = null,
            val textColor: WhiteboardColor? = null,
            val shapeBorderRadius: Double? = null,
        ) : WhiteboardElement(id, metaData, parent, order, x, y, width, height, rotation, zIndex, groupId, locked)

        /**
         * Holds only the sticker's id, not its content. Placement, size, rotation and stacking
         * come from WhiteboardElement.
         */
        data class StickerRef(
            override val id: String,
            override val metaData: EntityMetaData,
            override val parent: EmbeddingParent.Entity,
            override val order: Double,
            override val x: Double,
            override val y: Double,
            override val width: Double,
            override val height: Double,
            override val rotation: Double,
            override val zIndex: Int,
            override val groupId: String?,
            override val locked: Boolean,
            val stickerId: String,
        ) : WhiteboardElement(id, metaData, parent, order, x, y, width, height, rotation, zIndex, groupId, locked)
    }
}
