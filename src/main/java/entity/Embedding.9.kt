package entity

import entity.support.RichContent
import entity.support.embedding.EmbeddingParent
import entity.support.whiteboard.WhiteboardColor
import entity.support.whiteboard.WhiteboardFontFamily
import entity.support.whiteboard.WhiteboardTextAlign

// Base fields of an embedding and the whiteboard element variants (free text and group)
// that extend it, with their properties.
sealed class Embedding(
    override val id: String,
    override val metaData: EntityMetaData,
    open val parent: EmbeddingParent,
    override val order: Double,
) : Entity, Orderable {


    /**
     * Narrows parent from EmbeddingParent to EmbeddingParent.Entity, so a whiteboard element can
     * only be built with an entity parent. Every field is passed up to Embedding, so the base
     * properties and these overrides hold the same values.
     */
    sealed class WhiteboardElement(
        override val id: String,
        override val metaData: EntityMetaData,
        override val parent: EmbeddingParent.Entity,
        override val order: Double,
        open val x: Double,
        open val y: Double,
        open val width: Double,
        open val height: Double,
        open val rotation: Double,
        open val zIndex: Int,
        open val groupId: String?,
        open val locked: Boolean,
    ) : Embedding(id, metaData, parent, order) {

        /**
         * freeTextContent has no default and must always be passed, even as null; the text style
         * fields default to null and may be left out. As a data class, its equals, hashCode and
         * copy cover every constructor field, geometry and style alike.
         */
        data class FreeText(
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

            val freeTextContent: RichContent?,
            val textFontFamily: WhiteboardFontFamily? = null,
            val textFontSize: Double? = null,
            val textColor: WhiteboardColor? = null,
            val textAlign: WhiteboardTextAlign? = null,
            val textBackgroundColor: WhiteboardColor? = null,
            val textBackgroundPadding: Double? = null,
            val textBackgroundBorderRadius: Double? = null,
        ) : WhiteboardElement(
            id,
            metaData,
            parent,
            order,
            x,
            y,
            width,
            height,
            rotation,
            zIndex,
            groupId,
            locked,
        )

        /**
         * Holds only the shared geometry, order and lock fields, with no content of its own; its
         * own groupId may also be set.
         */
        data class Group(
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
        ) : WhiteboardElement(
            id,
            metaData,
            parent,
            order,
            x,
            y,
            width,
            height,
            rotation,
            zIndex,
            groupId,
            locked,
        )
    }
}
