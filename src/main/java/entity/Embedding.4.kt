package entity

import entity.support.RichContent
import entity.support.getAllMedias
import entity.support.embedding.EmbeddingParent
import org.welvitra.diary.appcore.entity.support.Swatch

/**
 * Sealed, so every subtype lives in this file and a `when` over Embedding can be exhaustive.
 * `parent` is open so subclasses can narrow it to EmbeddingParent.Entity.
 */
sealed class Embedding(
        override val id: String,
        override val metaData: EntityMetaData,
        override val order: Double,
open override val parent: EmbeddingParent): Entity, Orderable {

    /**
     * Takes parent before order, unlike Embedding. Keep named or typed arguments aligned when
     * passing them up.
     */
    sealed class QuickAccess(
            override val id: String,
            override val metaData: EntityMetaData,
            override val parent: EmbeddingParent.Entity,
            override val order: Double): Embedding(id, metaData, order, parent) {

        sealed class PrivateNote(
                        override val id: String,
                        override val metaData: EntityMetaData,
                        override val parent: EmbeddingParent.Entity,
                        override val order: Double,
                        override val swatch: Swatch?): QuickAccess(id, metaData, parent, order), HasSwatch {

            data class Outline(
                    override val id: String,
                    override val metaData: EntityMetaData,
                    override val parent: EmbeddingParent.Entity,
                    override val order: Double,
                    override val swatch: Swatch?,
                    override val title: String,
                    val isCompletable: Boolean): PrivateNote(id, metaData, parent, order, swatch), HasTitle

            /**
             * Only Text subtypes carry RichContent, so only they report medias.
             */
            sealed class Text(
                            override val id: String,
                            override val metaData: EntityMetaData,
                            override val parent: EmbeddingParent.Entity,
                            override val order: Double,
                            override val swatch: Swatch?,
                            open val content: RichContent): PrivateNote(id, metaData, parent, order, swatch), ContainMedia {
                /**
                 * Derived from content on each read, never stored. It follows the subclass's
                 * overriding content, so copy() with new content updates medias.
                 */
                override val medias: List<String>
                    get() = content.getAllMedias()

                /**
                 * Custom differs from Default only by having a title, which also takes part in
                 * data-class equality.
                 */
                data class Custom(
                        override val id: String,
                        override val metaData: EntityMetaData,
                        override val parent: EmbeddingParent.Entity,
                        override val order: Double,
                        override val swatch: Swatch?,
                        override val content: RichContent,
                        override val title: String
                ): Text(id, metaData, parent, order, swatch, content), HasTitle

                data class Default(
                        override val id: String,
                        override val metaData: EntityMetaData,
                        override val parent: EmbeddingParent.Entity,
                        override val order: Double,
                        override val swatch: Swatch?,
                        override val content: RichContent
                ): Text(id, metaData, parent, order, swatch, content)
            }

        }

    }

    sealed class SubtaskNode (
            override val id: String,
            override val metaData: EntityMetaData,
            override val parent: EmbeddingParent.Entity,
            override val order: Double,
            override val title: String
    ): Embedding(id, metaData, order, parent), HasTitle {

        data class Section(
                override val id: String,
                override val metaData: EntityMetaData,
                override val parent: EmbeddingParent.Entity,
                override val order: Double,
                override val title: String
        ): SubtaskNode(id, metaData, parent, order, title)
    }

}
