package entity

import entity.support.embedding.EmbeddingParent
import entity.support.whiteboard.LineSegment
import entity.support.whiteboard.LinkSize
import entity.support.whiteboard.LinkTarget
import entity.support.whiteboard.PenConfig
import entity.support.whiteboard.StrokeConfig
import org.welvitra.diary.appcore.entity.support.Color

/**
 * Properties are open so data-class subclasses can redeclare them as their own constructor
 * properties.
 */
abstract class Embedding(
    open val id: String,
    open val metaData: EntityMetaData,
    open val order: Double,
    open val parent: EmbeddingParent,
) : Entity, Orderable {
    /**
     * Base for whiteboard elements, which carry position, size, rotation, z-index, group and lock state.
     */
    sealed class WhiteboardElement(
        open override val id: String,
        open override val metaData: EntityMetaData,
        open override val parent: EmbeddingParent.Entity,
        open override val order: Double,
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
         * As a data class, equals and copy cover every constructor property, including segments
         * and arrows. Omitted penConfig is null and omitted isMerged is false.
         */
        data class Line(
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
            val segments: List<LineSegment>,
            val startArrow: Boolean,
            val endArrow: Boolean,
            val lineStroke: StrokeConfig?,
            val penConfig: PenConfig? = null,
            val isMerged: Boolean = false,
        ) : WhiteboardElement(
            id, metaData, parent, order, x, y, width, height, rotation, zIndex, groupId, locked,
        )

        /**
         * Defaults let callers omit fillColor, which then stays null, and linkSize, which falls
         * back to LinkSize.Small. Arguments to the base constructor are positional, and x, y,
         * width, height and rotation are all Double. Reordering them would still compile but swap
         * the geometry.
         */
        data class Link(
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
            val label: String?,
            val target: LinkTarget,
            val fillColor: Color? = null,
            val linkSize: LinkSize = LinkSize.Small,
        ) : WhiteboardElement(
            id, metaData, parent, order, x, y, width, height, rotation, zIndex, groupId, locked,
        )
    }
}
