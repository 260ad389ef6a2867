package entity

import entity.support.embedding.EmbeddingParent
import entity.support.whiteboard.ConnectorEndpoint
import entity.support.whiteboard.ConnectorStyle
import entity.support.whiteboard.StrokeConfig

/**
 * Sealed, so every subclass must sit in this package and module, and a `when` over an Embedding
 * can be exhaustive without an else branch. Each one is an Entity and is Orderable by its Double
 * order.
 */
sealed class Embedding(
        override val id: String,
        override val metaData: EntityMetaData,
        override val order: Double,
        override val parent: EmbeddingParent,
) : Entity, Orderable {

    /**
     * Narrows parent to EmbeddingParent.Entity, so a whiteboard element can never hang off another
     * kind of parent. Subclasses override the geometry fields as constructor properties, so a data
     * subclass's equals and copy include them.
     */
    sealed class WhiteboardElement(
        override val id: String,
        override val metaData: EntityMetaData,
        override val parent: EmbeddingParent.Entity,
        override val order: Double,
        // Basic geometry:
        open val x: Double,
        open val y: Double,
        open val width: Double,
        open val height: Double,
        open val rotation: Double,
        open val zIndex: Int,
        open val groupId: String?,
        open val locked: Boolean,
    ) : Embedding(id, metaData, order, parent) {

        // ─── Connector ──────────────────────────────────────────
        /**
         * A connector drawn between two endpoints.
         */
        data class Connector(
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
                // ── 연결 대상 ──────────────────────────────────────
                val from: ConnectorEndpoint,
                val to: ConnectorEndpoint,
                // ── 스타일 ──────────────────────────────────────────
                val style: ConnectorStyle,
                val fromArrow: Boolean,
                val toArrow: Boolean,
                val label: String?,
                val connectorStroke: StrokeConfig?,
                // ── 제어점 오프셋 ──────────────────────────────────
                val fromControlOffsetX: Double? = null,
                val fromControlOffsetY: Double? = null,
                val toControlOffsetX: Double? = null,
                val toControlOffsetY: Double? = null,
        ) : WhiteboardElement(id, metaData, parent, order, x, y, width, height, rotation, zIndex, groupId, locked)
    }
}
