package entity

import entity.support.embedding.EmbeddingParent
import entity.support.whiteboard.MindmapLayoutMode
import entity.support.whiteboard.WhiteboardContent
import org.welvitra.diary.appcore.entity.support.Color
import org.welvitra.diary.appcore.entity.support.Swatch

/**
 * Sealed, so a when over embeddings can be exhaustive. parent is open so subclasses can narrow its
 * type.
 */
sealed class Embedding(
        override val id:           String,
        override val metaData:     EntityMetaData,
        open        val parent:     EmbeddingParent,
        override val order:        Double): Entity, Orderable {

    /**
     * Narrows parent to EmbeddingParent.Entity, so every whiteboard element has an entity parent.
     * Subclasses must pass position, size, rotation, zIndex, groupId and locked up in this same
     * order.
     */
    sealed class WhiteboardElement(
            override val id:         String,
            override val metaData:   EntityMetaData,
            override val parent:     EmbeddingParent.Entity,
            override val order:      Double,
            open        val x:        Double,
            open        val y:        Double,
            open        val width:    Double,
            open        val height:   Double,
            open        val rotation: Double,
            open        val zIndex:   Int,
            open        val groupId:  String?,
            open        val locked:   Boolean): Embedding(id, metaData, parent, order) {

        /**
         * title and swatch satisfy HasTitle and HasSwatch. A null swatch is allowed.
         */
        data class Mindmap(
                override val id:         String,
                override val metaData:   EntityMetaData,
                override val parent:     EmbeddingParent.Entity,
                override val order:      Double,
                override val x:          Double,
                override val y:          Double,
                override val width:      Double,
                override val height:     Double,
                override val rotation:   Double,
                override val zIndex:     Int,
                override val groupId:    String?,
                override val locked:     Boolean,
                override val title:      String,
                override val swatch:     Swatch?,
                val layoutMode:          MindmapLayoutMode): WhiteboardElement(
                id, metaData, parent, order, x, y, width, height, rotation, zIndex, groupId, locked), HasTitle, HasSwatch

        /**
         * nodeColor and nodeBorderRadius default to null, but content after them has no default. A
         * positional call must pass all three, so name the argument to pass content alone.
         * autoHeight is kept only here; the base class receives width and height but not this
         * flag.
         */
        data class Node(
                override val id:         String,
                override val metaData:   EntityMetaData,
                override val parent:     EmbeddingParent.Entity,
                override val order:      Double,
                override val x:          Double,
                override val y:          Double,
                override val width:      Double,
                override val height:     Double,
                val autoHeight:          Boolean,
                override val rotation:   Double,
                override val zIndex:     Int,
                override val groupId:    String?,
                override val locked:     Boolean,
                val nodeColor:           Color? = null,
                val nodeBorderRadius:    Double? = null,
                val content:             WhiteboardContent?): WhiteboardElement(
                id, metaData, parent, order, x, y, width, height, rotation, zIndex, groupId, locked)

    }
}
