/*
 * Defines the stored shapes of embedded records as one sealed hierarchy, each carrying an id,
 * metadata, a double order and a parent, so callers can match exhaustively on the kind. Inline
 * notes, highlights and notes accept only an entity parent, and panels accept any parent. Note
 * items take no parent argument but compute it from their note string via toItem with NoteModel,
 * then toEmbeddingParent. Notes split into a common form holding a plain string and private forms
 * holding rich content and an optional swatch; the custom private form adds a title.
 */
package data.storingEntity

import component.textBody.superEditor.HighlightComment
import entity.EntityMetaData
import entity.HasTitle
import entity.support.RichContent
import entity.support.allMedias
import entity.support.toItem
import entity.support.embedding.EmbeddingParent
import entity.support.embedding.PanelConfigs
import entity.support.embedding.toEmbeddingParent
import org.welvitra.diary.appcore.entity.support.NoteItemState
import org.welvitra.diary.appcore.entity.support.NoteModel
import org.welvitra.diary.appcore.entity.support.Swatch
import org.welvitra.diary.core.component.DateTimeDate

/**
 * Each subclass overrides all four properties and forwards the same values here, so reading them
 * through the base type or through the subtype gives the same result.
 */
sealed class EmbeddingSchema2 (
    open val id: String = "empty",
    open val metaData: EntityMetaData,
    open val order: Double,
    open val parent: EmbeddingParent
) {
    data class InlineNote (
        override val id: String,
        override val metaData: EntityMetaData,
        override val parent: EmbeddingParent.Entity,
        override val order: Double,
        val content: RichContent
    ) : EmbeddingSchema2(id, metaData, order, parent)

    data class Highlight (
        override val id: String,
        override val metaData: EntityMetaData,
        override val parent: EmbeddingParent.Entity,
        override val order: Double,
        val comments: List<HighlightComment>
    ): EmbeddingSchema2(id, metaData, order, parent)

    /**
     * Narrows the parent to the entity case for every note kind, the same restriction inline notes
     * and highlights keep.
     */
    sealed class Note(
        override val id: String,
        override val metaData: EntityMetaData,
        override val parent: EmbeddingParent.Entity,
        override val order: Double
    ): EmbeddingSchema2(id, metaData, order, parent) {
        data class Common(
            override val id: String,
            override val metaData: EntityMetaData,
            override val parent: EmbeddingParent.Entity,
            override val order: Double,
            val note: String
        ): Note(id, metaData, parent, order)


        sealed class Private(
            override val id: String,
            override val metaData: EntityMetaData,
            override val parent: EmbeddingParent.Entity,
            override val order: Double,
            open val swatch: Swatch?,
            open val content: RichContent
        ): Note(id, metaData, parent, order) {
            /**
             * Recomputed from the rich content on every read, so it follows the current content.
             * Being declared in this class body rather than in a constructor, it takes no part in
             * the subclasses' data-class equality or copy.
             */
            val medias: List<String>
                get() = content.allMedias

            data class Default(
                override val id: String,
                override val metaData: EntityMetaData,
                override val parent: EmbeddingParent.Entity,
                override val order: Double,
                override val swatch: Swatch?,
                override val content: RichContent
            ): Private(id, metaData, parent, order, swatch, content)

            data class Custom(
                override val id: String,
                override val metaData: EntityMetaData,
                override val parent: EmbeddingParent.Entity,
                override val order: Double,
                override val swatch: Swatch?,
                override val content: RichContent,
                override val title: String
            ): Private(id, metaData, parent, order, swatch, content), HasTitle
        }
    }

    // The parent of a note item is the note it belongs to.
    data class NoteItem(
        override val id: String,
        override val metaData: EntityMetaData,
        override val order: Double = 0.0,
        override val title: String,
        val note: String,
        val state: NoteItemState = NoteItemState.OnDue,
        val snoozeUntil: DateTimeDate? = null
    ): EmbeddingSchema2(id, metaData, order, note.toItem(NoteModel).toEmbeddingParent()), HasTitle {

        /**
         * A null snoozeUntil makes the comparison false, so an on-due item with no snooze date is
         * not snoozing. An on-due item whose date is after today is snoozing, and an item in any
         * other state is not, whatever its date.
         */
        fun isSnoozing(): Boolean {
            return state.isOndue && snoozeUntil?.isAfterToday == true
        }
    }

    data class Panel(
        override val id: String,
        override val metaData: EntityMetaData,
        override val parent: EmbeddingParent,
        override val order: Double,
        val configs: PanelConfigs
    ): EmbeddingSchema2(id, metaData, order, parent)
}
