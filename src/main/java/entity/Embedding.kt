package entity

import com.soywiz.klock.DateTime
import component.textBody.superEditor.HighlightComment
import entity.support.CompletableItemState
import entity.support.RichContent
import entity.support.embedding.EmbeddingParent
import entity.support.embedding.toEmbeddingParent
import entity.support.note.PropertyValue
import entity.support.note.getMedias
import entity.support.toItem
import org.welvitra.diary.appcore.entity.support.NoteModel
import org.welvitra.diary.appcore.entity.support.Swatch

sealed class Embedding(
    open val id: String = "empty",
    open val metaData: EntityMetaData,
    open val order: Double,
    open val parent: EmbeddingParent
) : Entity, Orderable {

    data class CollectionItem(
        override val id: String,
        override val metaData: EntityMetaData,
        override val order: Double = 0.0,
        override val title: String,
        override val archived: Boolean,
        val archivedAt: DateTime?,
        val completedAt: DateTime?,
        val collection: String,
        val completableState: CompletableItemState,
        val properties: List<PropertyValue<*>>
    ) : Embedding(
        id,
        metaData,
        order,
        collection.toItem(NoteModel).toEmbeddingParent()
    ), HasTitle, Archivable, ContainMedia {

        init {
            // Construction throws IllegalArgumentException when archived without a timestamp;
            // archivedAt may still be set on an unarchived item.
            if (archived) require(archivedAt != null)
            // Only the Completed state demands completedAt; other states leave it unchecked.
            if (completableState == CompletableItemState.Ended.Completed) require(completedAt != null)
        }

        override fun getMedias(): List<String> {
            // Keeps property order and any duplicate media ids; no properties gives an empty list.
            return properties.map { it.getMedias() }.flatten()
        }
    }

    data class Highlight(
        override val id: String,
        override val metaData: EntityMetaData,
        override val parent: EmbeddingParent.Entity,
        override val order: Double,
        val comments: List<HighlightComment>
    ) : Embedding(id, metaData, order, parent)

    data class InlineNote(
        override val id: String,
        override val metaData: EntityMetaData,
        override val parent: EmbeddingParent.Entity,
        override val order: Double,
        val content: RichContent
    ) :
        Embedding(id, metaData, order, parent)

    data class MindmapNode(
        override val id: String,
        override val metaData: EntityMetaData,
        override val parent: EmbeddingParent.Entity,
        override val order: Double,
        override val swatch: Swatch?,
        val parentNode: String?,
        override val title: String,
        val body: RichContent
    ) : Embedding(id, metaData, order, parent), HasSwatch, HasTitle {
        init {
            // A null parentNode passes; only a node naming itself as parent is rejected.
            require(parentNode != id)
        }
    }

}
