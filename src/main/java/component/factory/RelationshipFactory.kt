/*
 * Builds Relationship entities from RelationshipData and picks the subtype from the data's type,
 * deriving an id from the related items when none is passed in. An update is a round trip: the
 * entity is turned back into data, the caller's lambda changes that data, and fromData rebuilds
 * the entity under the same id.
 */
package component.factory

import entity.EntityMetaData
import entity.Relationship
import entity.entityData.RelationshipData
import entity.entityData.toData
import entity.support.EntityData
import entity.support.Item
import entity.support.relationship.RelationshipType
import value.CollectionItemId

internal object RelationshipFactory: EntityFactory<Relationship> {
    private fun newIdFromContentContainer(content: String, container: String): String {
        return "$content-$container"
    }

    /**
     * Sorting by collection makes the id the same whatever order the two items are passed in. For
     * example, item "a" in collection "x" with item "b" in collection "w" gives "b-a" either way.
     */
    fun newIdForCollectionItem(one: CollectionItemId, another: CollectionItemId): String {
        val collections = listOf(one, another).sortedBy { it.collection }
        return collections.map { it.item }.joinToString("-")
    }

    override fun fromData(data: EntityData<out Relationship>, id: String?, encryption: Boolean): Relationship {
        // The cast throws ClassCastException for any other EntityData. The !! reads throw when a
        // field that the chosen type needs is null.
        data as RelationshipData
        val meta = EntityMetaData.updateOrNew(encryption, data.dateCreated)
        return when (data.type) {
            RelationshipType.Mention -> Relationship.Mention(
                id = id ?: newIdFromContentContainer(data.content!!.id, data.container!!.id),
                metaData = meta,
                item = data.content!!,
                container = data.container!!
            )
            RelationshipType.CollectionItem -> Relationship.CollectionItem(
                id = id ?: newIdForCollectionItem(data.firstCollectionItem!!, data.secondCollectionItem!!),
                metaData = meta,
                first = data.firstCollectionItem!!,
                second = data.secondCollectionItem!!
            )
            RelationshipType.SubtaskLink -> Relationship.SubtaskLink(
                id = id ?: "subtaskLink-${data.subtask!!}-${data.linkedItemId!!}",
                metaData = meta,
                subtask = data.subtask!!,
                linkedItem = Item(data.linkedItemModelType!!, data.linkedItemId!!)
            )
        }
    }

    /**
     * The entity id is passed through so the rebuilt entity keeps it and no new one is derived.
     */
    override fun update(entity: Relationship, encryption: Boolean, update: (EntityData<out Relationship>) -> Unit): Relationship {
        val date = entity.toData()
        update(date)
        return fromData(date, entity.id, encryption)
    }
}
