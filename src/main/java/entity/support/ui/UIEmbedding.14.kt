package entity.support.ui

import entity.Embedding
import entity.HasOrder
import entity.support.embedding.EmbeddingParent
import entity.support.whiteboard.WhiteboardContent
import org.welvitra.diary.appcore.entity.support.Color

/**
 * Sealed, so a `when` over UIEmbedding can be exhaustive, and adding a subclass forces every such
 * `when` to handle it.
 */
sealed class UIEmbedding(
    entity: Embedding,
    override val order: Double,
    open val parent: EmbeddingParent
) : UIEntity<Embedding>(entity), HasOrder {

    /**
     * Narrows parent to EmbeddingParent.Entity, so a whiteboard element always has an entity as
     * its parent.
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
        open val locked: Boolean
    ) : UIEmbedding(entity, order, parent) {

        /**
         * As a data class, equality and copy() cover every constructor property, including
         * geometry and entity.
         */
        data class Node(
            override val entity: Embedding.WhiteboardElement.Node,
            override val order: Double,
            override val parent: EmbeddingParent.Entity,
            override val x: Double,
            override val y: Double,
            override val width: Double,
            override val height: Double,
            val autoHeight: Boolean,
            override val rotation: Double,
            override val zIndex: Int,
            override val groupId: String?,
            override val locked: Boolean,
            val nodeColor: Color? = null,
            val nodeBorderRadius: Double? = null,
            val content: WhiteboardContent?
        ) : WhiteboardElement(entity, order, parent, x, y, width, height, rotation, zIndex, groupId, locked)
    }

}
