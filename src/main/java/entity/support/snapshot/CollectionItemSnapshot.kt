/*
 * Turns live collection items into frozen snapshots that hold the id, the title, the archive time
 * and the values of the collection's unarchived properties. Each snapshot is split by whether the
 * item has ended or is still due. The list conversion first resolves each embedding to its UI form
 * through the repositories and then converts each one.
 */
package entity.support.snapshot

import com.soywiz.klock.DateTime

import entity.HasId
import entity.Embedding
import entity.support.CompletableItemState
import entity.support.note.IntrinsicPropertyInfo
import entity.support.note.PropertyInfo
import entity.support.ui.UIEmbedding
import entity.support.ui.UINote
import entity.support.ui.toUIEmbeddingNoteItem
import org.welvitra.diary.core.data.Repositories

sealed class CollectionItemSnapshot(
  override val id: String,
  open val title: String,
  open val archivedAt: DateTime?,
  open val properties: List<PropertyValueSnapshot<*>>
) : HasId {

  data class Finished(
    override val id: String,
    override val title: String,
    val dismissed: Boolean,
    override val archivedAt: DateTime?,
    override val properties: List<PropertyValueSnapshot<*>>
  ) : CollectionItemSnapshot(id, title, archivedAt, properties)

  data class OnDue(
    override val id: String,
    override val title: String,
    override val archivedAt: DateTime?,
    override val properties: List<PropertyValueSnapshot<*>>
  ) : CollectionItemSnapshot(id, title, archivedAt, properties)
}

suspend fun List<Embedding.CollectionItem>.toSnapshot(snapshot: String, collection: UINote.Collection, repositories: Repositories): List<CollectionItemSnapshot> {
    // Embeddings whose UI form comes back null are skipped, so the result can be shorter than the
    // input.
    return mapNotNull {
        it.toUIEmbeddingNoteItem(repositories)?.toSnapshot(snapshot, collection, repositories)
    }
}

suspend fun UIEmbedding.CollectionItem.toSnapshot(snapshot: String, collection: UINote.Collection, repositories: Repositories): CollectionItemSnapshot {
    // Values follow the collection's property order, and archived properties are left out.
    // Intrinsic ArchivedAt and CreatedAt are read from the entity itself, and ArchivedAt is
    // dropped while the entity is unarchived. Other intrinsic kinds yield nothing, and every other
    // property is matched by id among the item's own values.
    val propertyValues: List<PropertyValueSnapshot<*>> = collection.properties.filter { !it.archived }.mapNotNull {
        when(it) {
            is IntrinsicPropertyInfo -> when(it) {
                is PropertyInfo.ArchivedAt -> this.entity.archivedAt?.let { date ->
                    PropertyValueSnapshot.ArchivedAt(it.id, it.title, date)
                }
                is PropertyInfo.CreatedAt -> PropertyValueSnapshot.CreatedAt(it.id, it.title, this.entity.metaData.dateCreated)
                else -> null
            }
            else -> this.properties.find { propValue -> propValue.id == it.id }?.toSnapshot(snapshot, repositories)
        }
    }

    // Every ended state becomes Finished, and dismissed is true only for the Dismissed ending.
    return when(this.state) {
        is CompletableItemState.Ended -> CollectionItemSnapshot.Finished(
            entityId,
            title,
            this.state is CompletableItemState.Ended.Dismissed,
            archivedAt,
            propertyValues
        )
        CompletableItemState.OnDue -> CollectionItemSnapshot.OnDue(
            entityId,
            title,
            archivedAt,
            propertyValues
        )
    }
}
