package entity.support.ui

import entity.Embedding
import entity.HasOrder
import entity.support.embedding.EmbeddingParent
import org.welvitra.diary.appcore.entity.support.Color

// Whiteboard element base and its Frame subtype, which carries frame label, colour and corner radius
// alongside the shared position, size and ordering values.
sealed class UIEmbedding(
        override val order: Double,
        open val parent: EmbeddingParent
): UIEntity<Embedding>(), HasOrder {

        /**
         * Sealed, so every whiteboard element kind is declared here. The parent is narrowed to
         * EmbeddingParent.Entity. The entity parameter has no val, so it is not stored here; each
         * subtype overrides entity itself.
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
        ): UIEmbedding(order, parent) {

            /**
             * As a data class, equality and copy cover every constructor value. Only
             * frameBorderRadius has a default (null), so callers must pass frameLabel and
             * frameColor.
             */
            data class Frame(
                    override val entity: Embedding.WhiteboardElement.Frame,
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
                    val frameLabel: String?,
                    val frameColor: Color?,
                    val frameBorderRadius: Double? = null
            ): WhiteboardElement(entity, order, parent, x, y, width, height, rotation, zIndex, groupId, locked)

        }

}
