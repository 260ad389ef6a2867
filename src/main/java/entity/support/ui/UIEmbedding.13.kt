package entity.support.ui

import entity.Embedding
import entity.HasOrder
import entity.support.embedding.EmbeddingParent
import entity.support.whiteboard.LinkSize
import entity.support.whiteboard.LinkTarget
import entity.support.whiteboard.MindmapLayoutMode
import org.welvitra.diary.appcore.entity.support.Color
import org.welvitra.diary.appcore.entity.support.Swatch

/**
 * Being sealed, a when over the subclasses is exhaustive, so a new subclass forces every such when
 * to be updated.
 */
sealed class UIEmbedding(override val order: Double, open val parent: EmbeddingParent) : UIEntity<Embedding>(), HasOrder {

    /**
     * Narrows parent to EmbeddingParent.Entity, so whiteboard elements only sit under an entity.
     * Subclasses override the position and size values and pass them back up, so code holding the
     * base type reads the same values.
     */
    sealed class WhiteboardElement(override val entity: Embedding.WhiteboardElement, override val order: Double, override val parent: EmbeddingParent.Entity, open val x: Double,
                                   open val y: Double, open val width: Double, open val height: Double, open val rotation: Double,
                                   open val zIndex: Int, open val groupId: String?, open val locked: Boolean) : UIEmbedding(order, parent) {

        /**
         * Callers may omit fillColor and linkSize, which then stay null and LinkSize.Small.
         */
        data class Link(
                override val entity: Embedding.WhiteboardElement.Link,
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
                val target: LinkTarget,
                val fillColor: Color? = null,
                val linkSize: LinkSize = LinkSize.Small
        ) : WhiteboardElement(entity, order, parent, x, y, width, height, rotation, zIndex, groupId, locked)

        /**
         * Swatch may be null, while layoutMode is always required.
         */
        data class Mindmap(
                override val entity: Embedding.WhiteboardElement.Mindmap,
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

                val swatch: Swatch?,
                val layoutMode: MindmapLayoutMode
        ) : WhiteboardElement(entity, order, parent, x, y, width, height, rotation, zIndex, groupId, locked) {

            // An empty title counts as no title
            override val displayingTitle: String? get() = entity.title.ifEmpty { null }
        }

    }

}
