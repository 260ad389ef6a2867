package entity

import entity.support.embedding.EmbeddingParent
import org.welvitra.diary.appcore.entity.support.Color

/**
 * Sealed, so a when over embeddings is exhaustive across the declared subclasses.
 */
sealed class Embedding(
    override val id: String,
    override val metaData: EntityMetaData,
    override val order: Double,
    open val parent: EmbeddingParent
) :  Entity, Orderable {
    /**
     * Narrows parent to EmbeddingParent.Entity, so whiteboard elements can have no other parent
     * kind. This constructor takes parent before order, while Embedding takes order first.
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
        open val locked: Boolean
    ): Embedding(id, metaData, order, parent) {

        /**
         * Data-class equality and copy cover every field, including position and lock state.
         * frameBorderRadius defaults to null, so callers may omit it.
         */
        data class Frame(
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
            val frameLabel: String?,
            val frameColor: Color?,
            val frameBorderRadius: Double? = null,
        ): WhiteboardElement(id, metaData, parent, order, x, y, width, height, rotation, zIndex, groupId, locked)
    }

}
