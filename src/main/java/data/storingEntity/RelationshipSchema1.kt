/*
 * Models the stored relationship kinds as a sealed hierarchy in which every variant carries an id
 * and metadata plus its own pair of ends: a task and goal, an item and its container, a media
 * string and its container, or two collection item ids. Only CollectionItem checks its ends, in
 * its init block.
 */
package data.storingEntity

import entity.Entity
import entity.EntityMetaData
import entity.support.Item
import value.CollectionItemId

sealed class RelationshipSchema1(open val id: String, open val metaData: EntityMetaData) {
    data class TaskParent(override val id: String, override val metaData: EntityMetaData, val task: String, val goal: String): RelationshipSchema1(id, metaData)

    data class Mention(override val id: String, override val metaData: EntityMetaData, val item: Item<Entity>, val container: Item<Entity>):
            RelationshipSchema1(id, metaData)

    data class Media(
        override val id: String, override val metaData: EntityMetaData,
        val validSchemaMedia: String, val container: Item<Entity>
    ): RelationshipSchema1(id, metaData)

    data class CollectionItem(override val id: String, override val metaData: EntityMetaData, val first: CollectionItemId, val second: CollectionItemId):
            RelationshipSchema1(id, metaData) {
        init {
            // the two ends must differ and be ordered by collection
            require(first != second)
            // Equal collections pass this check, so two distinct ids in one collection are
            // accepted, while a first end whose collection orders after the second's fails with
            // the same IllegalArgumentException type as the require above.
            if(first.collection > second.collection) {
                throw IllegalArgumentException("first: ${first.collection}, second: ${second.collection}, compare: ${first.collection.compareTo(second.collection)}")
            }
        }
    }
}
