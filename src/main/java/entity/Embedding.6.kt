package entity

import com.soywiz.klock.DateTime
import com.soywiz.klock.TimeSpan
import entity.support.embedding.EmbeddingParent

/**
 * Sealed, so a when over Embedding is exhaustive: every new subtype must be declared in this
 * package and module, and each exhaustive when must then handle it before it compiles. Subtypes
 * re-declare every property and pass it up, and may narrow parent: both subtypes here take only
 * EmbeddingParent.Entity, though the base accepts any EmbeddingParent.
 */
sealed class Embedding(
    override val id: String,
    override val metaData: EntityMetaData,
    override val order: Double,
    override val parent: EmbeddingParent,
) : Entity, Orderable {

    /**
     * A time-tracking session recorded on a single device.
     */
    data class TimerSession(
        override val id: String,
        override val metaData: EntityMetaData,
        override val order: Double,
        override val parent: EmbeddingParent.Entity,
        val startedTime: DateTime,
        val totalTime: TimeSpan,
        val deviceId: String,
    ) : Embedding(id, metaData, order, parent)

    // ============ WHITEBOARD ELEMENTS ============

    /**
     * Whiteboard element - positioned content on a whiteboard canvas.
     * All whiteboard elements share spatial properties for canvas positioning.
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
    ) : Embedding(id, metaData, order, parent) {

        /**
         * Bookmark element - a positioned area on the canvas with an optional label.
         */
        data class Bookmark(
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
        ) : WhiteboardElement(id, metaData, parent, order, x, y, width, height, rotation, zIndex, groupId, locked)
    }

}
