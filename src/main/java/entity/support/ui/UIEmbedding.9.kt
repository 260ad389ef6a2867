package entity.support.ui

import entity.Embedding
import entity.HasOrder
import entity.support.embedding.EmbeddingParent
import entity.support.whiteboard.ConnectorEndpoint
import entity.support.whiteboard.ConnectorStyle
import entity.support.whiteboard.StrokeConfig

/**
 * Sealed, so a `when` over UIEmbedding is exhaustive and every new subtype must be handled
 * wherever one is used.
 */
sealed class UIEmbedding(
    open val entity: Embedding,
    override val order: Double,
    open val parent: EmbeddingParent,
) : UIEntity<Embedding>(), HasOrder {

    /**
     * The parent type is narrowed to EmbeddingParent.Entity, so a whiteboard element can only be
     * placed under an entity parent. `entity` is a plain parameter here, so its declared type
     * stays Embedding; each subclass redeclares it with its specific type.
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
    ) : UIEmbedding(entity = entity, order = order, parent = parent) {

        /**
         * Every property is redeclared in the primary constructor so that it takes part in the
         * generated equals, hashCode and copy. The same values go to the superclass, so both views
         * agree.
         */
        data class Bookmark(
            override val entity: Embedding.WhiteboardElement.Bookmark,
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
            val label: String?,
        ) : WhiteboardElement(
            entity = entity, order = order, parent = parent,
            x = x, y = y, width = width, height = height, rotation = rotation,
            zIndex = zIndex, groupId = groupId, locked = locked,
        )

        data class Connector(
            override val entity: Embedding.WhiteboardElement.Connector,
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
            val from: ConnectorEndpoint,
            val to: ConnectorEndpoint,
            val style: ConnectorStyle,
            val fromArrow: Boolean,
            val toArrow: Boolean,
            val label: String?,
            val connectorStroke: StrokeConfig?,
            val fromControlOffsetX: Double?,
            val fromControlOffsetY: Double?,
            val toControlOffsetX: Double?,
            val toControlOffsetY: Double?,
        ) : WhiteboardElement(
            entity = entity, order = order, parent = parent,
            x = x, y = y, width = width, height = height, rotation = rotation,
            zIndex = zIndex, groupId = groupId, locked = locked,
        )
    }
}
