package entity

import entity.support.embedding.EmbeddingParent
import entity.support.whiteboard.WhiteboardColor

/**
 * Sealed, so a when over embeddings can be exhaustive without else.
 */
sealed class Embedding(
    override val id: String,
    override val metaData: EntityMetaData,
    override val order: Double,
    open val parent: EmbeddingParent,
) : Entity, Orderable {

    /**
     * Narrows parent to EmbeddingParent.Entity, so whiteboard elements only attach under that
     * parent kind.
     */
    sealed class WhiteboardElement(
        id: String,
        metaData: EntityMetaData,
        override val parent: EmbeddingParent.Entity,
        order: Double,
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
         * Base properties are overridden and passed through, so data-class equality and copy()
         * cover them.
         */
        data class Image(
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
            val mediaId: String,
            val aspectRatio: Double?,
            val imageFit: Int? = null,
            val svgTintColor: WhiteboardColor? = null,
            val imageBorderRadius: Double? = null,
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
            locked
        ),
            ContainMedia {

            /**
             * Computed once from mediaId, so it always holds exactly one entry; copy() builds a
             * new instance and recomputes it.
             */
            override val medias: List<String> = listOf(mediaId)
        }
    }
}
