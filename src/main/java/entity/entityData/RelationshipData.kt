/*
 * Holds a relationship's mutable fields as a data class implementing EntityData<Relationship>,
 * with companion factories for mention and collection-item relationships. A mention fills content
 * and container, a collection-item relationship fills the two collection item ids, and fields a
 * kind does not use stay null.
 */
package entity.entityData

import com.soywiz.klock.DateTime

import entity.Entity
import entity.Relationship
import entity.support.EntityData
import entity.support.Item
import entity.support.relationship.RelationshipType

import org.welvitra.diary.core.extensionFunction.dateTimeNow

import value.CollectionItemId

data class RelationshipData (
        override var dateCreated: DateTime = dateTimeNow(),
        var type: RelationshipType,
        var content: Item<Entity>?,
        var container: Item<Entity>?,
        var firstCollectionItem: CollectionItemId?,
        var secondCollectionItem: CollectionItemId?,
        var subtask: String? = null,
        var linkedItemModelType: String? = null,
        var linkedItemId: String? = null
): EntityData<Relationship> {
    /**
     * Uses the generated data-class copy, which is shallow, so the new record shares the same Item
     * and CollectionItemId references.
     */
    override fun copy_(): EntityData<Relationship> {
        return copy()
    }

    companion object {
        /**
         * Stores item as content inside container, and dateCreated takes the current time.
         */
        fun mention(item: Item<Entity>, container: Item<Entity>): RelationshipData {
            return RelationshipData(
                    type = RelationshipType.Mention,
                    content = item,
                    container = container,
                    firstCollectionItem = null,
                    secondCollectionItem = null
            )
        }

        // The item whose collection sorts first is always stored as firstCollectionItem
        fun collectionItem(one: CollectionItemId, another: CollectionItemId): RelationshipData {
            // Passing the same pair in either order gives the same result. When the two
            // collections compare equal the condition is false, so another becomes first and one
            // becomes second.
            return RelationshipData(
                    type = RelationshipType.CollectionItem,
                    content = null,
                    container = null,
                    firstCollectionItem = if (one.collection < another.collection) one else another,
                    secondCollectionItem = if (one.collection < another.collection) another else one
            )
        }
    }



}
