package entity.support.ui

import data.Percentage
import entity.Embedding
import entity.HasOrder
import entity.support.embedding.EmbeddingParent
import org.welvitra.diary.appcore.entity.support.Swatch
import ui.UISimpleListItem
import value.OutlineViewSettings

/**
 * Each subclass overrides these properties and also passes them to its super constructor.
 * Parameter order differs between levels, so every super call must line up by position, not by
 * name.
 */
sealed class UIEmbedding(override val entity: Embedding,
                         open val displayingTitle: String?,
                         override val order: Double,
                         open val parent: EmbeddingParent,
): UIEntity<Embedding>(), HasOrder {

    /**
     * Quick-access embeddings always hang off an entity, so parent is narrowed to
     * EmbeddingParent.Entity here and in every subclass below.
     */
    sealed class QuickAccess(override val entity: Embedding.QuickAccess,
                             override val order: Double,
                             override val displayingTitle: String?,
                             override val parent: EmbeddingParent.Entity
                             ): UIEmbedding(entity, displayingTitle, order, parent) {

        /**
         * The parameters run entity, parent, order, title here, unlike QuickAccess's entity,
         * order, title, parent. The super call reorders them, so keep both lists in step when
         * editing.
         */
        sealed class PrivateNote(override val entity: Embedding.QuickAccess.PrivateNote,
                                 override val parent: EmbeddingParent.Entity,
                                 override val order: Double,
                                 override val displayingTitle: String?,
                                 open val swatch: Swatch?
        ): QuickAccess(entity, order, displayingTitle, parent) {

            /**
             * Content is open so that Default and Custom can override it and still hand it up to
             * this constructor.
             */
            sealed class Text(override val entity: Embedding.QuickAccess.PrivateNote.Text,
                              override val parent: EmbeddingParent.Entity,
                              override val order: Double,
                              override val displayingTitle: String?,
                              override val swatch: Swatch?,
                              open val content: UIRichContent
            ): PrivateNote(entity, parent, order, displayingTitle, swatch) {

                // A default text note has no title of its own.
                data class Default(override val entity: Embedding.QuickAccess.PrivateNote.Text.Default,
                                   override val parent: EmbeddingParent.Entity,
                                   override val order: Double,
                                   override val swatch: Swatch?,
                                   override val content: UIRichContent
                ): Text(entity, parent, order, null, swatch, content)

                /**
                 * A custom text note must carry a title, so displayingTitle is narrowed to
                 * non-null String.
                 */
                data class Custom(override val entity: Embedding.QuickAccess.PrivateNote.Text.Custom,
                                  override val parent: EmbeddingParent.Entity,
                                  override val order: Double,
                                  override val swatch: Swatch?,
                                  override val content: UIRichContent,
                                  override val displayingTitle: String
                ): Text(entity, parent, order, displayingTitle, swatch, content)
            }

            data class Outline(override val entity: Embedding.QuickAccess.PrivateNote.Outline,
                               override val parent: EmbeddingParent.Entity,
                               override val order: Double,
                               override val displayingTitle: String?,
                               override val swatch: Swatch?,
                               val isCompletable: Boolean,
                               val progress: Percentage?,
                               val rootNodes: List<UISimpleListItem>,
                               val viewSettings: OutlineViewSettings?
            ): PrivateNote(entity, parent, order, displayingTitle, swatch)
        }


    }

    /**
     * Subtask nodes always have a non-null title and an entity parent.
     */
    sealed class SubtaskNode(override val entity: Embedding.SubtaskNode,
                             override val displayingTitle: String,
                             override val order: Double,
                             override val parent: EmbeddingParent.Entity,
    ): UIEmbedding(entity, displayingTitle, order, parent)

}
