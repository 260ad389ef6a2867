package entity.support.ui

import entity.Embedding
import entity.HasOrder
import entity.support.embedding.EmbeddingParent
import entity.ui.UIStickerResource

/**
 * Subclasses override entity and parent with narrower types.
 */
sealed class UIEmbedding(
    entity: Embedding,
    override val order: Double,
    open val parent: EmbeddingParent,
) : UIEntity<Embedding>(entity),
    HasOrder {

    /**
     * Narrows parent to EmbeddingParent.Entity, so a whiteboard element can only hang off an
     * entity parent. The fields are open so data subclasses can redeclare them as constructor
     * properties.
     */
    sealed class WhiteboardElement(
        override val entity: Embedding.WhiteboardElement,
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
         * stickerId is always set but stickerResource may be null, so callers must handle a
         * missing resource.
         */
        data class StickerRef(
            override val entity: Embedding.WhiteboardElement.StickerRef,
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
            val stickerId: String,
            val stickerResource: UIStickerResource?,
        ) : WhiteboardElement(
            entity,
            order,
            parent,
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
