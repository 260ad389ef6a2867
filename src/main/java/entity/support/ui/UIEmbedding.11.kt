package entity.support.ui

import entity.Embedding
import entity.HasOrder
import entity.support.embedding.EmbeddingParent
import entity.support.whiteboard.WhiteboardColor
import entity.support.whiteboard.WhiteboardFontFamily
import entity.support.whiteboard.WhiteboardTextAlign

/**
 * Sealed, so a `when` over its subtypes can be exhaustive. Subclasses narrow entity and parent by
 * overriding them with more specific types.
 */
sealed class UIEmbedding(
    override val entity: Embedding,

    override val order: Double,
    open val parent: EmbeddingParent,
) : UIEntity<Embedding>(), HasOrder {

    // Common placement and layering data shared by every element drawn on a whiteboard.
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
    ) : UIEmbedding(entity, order, parent) {

        /**
         * Every property is redeclared here so that data-class equals, hashCode and copy cover the
         * placement fields as well as the text styling. Styling fields default to null, but
         * freeTextContent has no default and must always be passed, even as null.
         */
        data class FreeText(
            override val entity: Embedding.WhiteboardElement.FreeText,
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
            val freeTextContent: UIRichContent?,
            val textFontFamily: WhiteboardFontFamily? = null,
            val textFontSize: Double? = null,
            val textColor: WhiteboardColor? = null,
            val textAlign: WhiteboardTextAlign? = null,
            val textBackgroundColor: WhiteboardColor? = null,
            val textBackgroundPadding: Double? = null,
            val textBackgroundBorderRadius: Double? = null,
        ) : WhiteboardElement(entity, order, parent, x, y, width, height, rotation, zIndex, groupId, locked) {
        }

        /**
         * Adds no fields of its own. The shared fields are repeated so that data-class equality
         * and copy include them.
         */
        data class Group(
            override val entity: Embedding.WhiteboardElement.Group,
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
        ) : WhiteboardElement(entity, order, parent, x, y, width, height, rotation, zIndex, groupId, locked) {
        }
    }
}
