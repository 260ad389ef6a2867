package entity

import entity.support.Item
import entity.support.requireModelType
import org.welvitra.diary.appcore.entity.support.EmbeddingModel
import org.welvitra.diary.appcore.entity.support.TaskModel
import value.CollectionItemId

/**
 * Sealed, so a when over Relationship covers exactly these three kinds.
 */
sealed class Relationship(override val id: String, override val metaData: EntityMetaData) : Entity {
    data class CollectionItem(
        override val id: String,
        override val metaData: EntityMetaData,
        val first: CollectionItemId,
        val second: CollectionItemId
    ) : Relationship(id, metaData) {
        /**
         * These checks run on every construction, copy() included, so no CollectionItem can hold
         * an invalid pair.
         */
        init {
            // An item cannot be linked to itself; equal ids throw IllegalArgumentException.
            require(first != second)
            // The first collection must not sort after the second one
            require(first.collection <= second.collection) {
                "first: ${first.collection}, second: ${second.collection}, compare: ${first.collection.compareTo(second.collection)}"
            }
        }
    }

    data class Mention(
        override val id: String,
        override val metaData: EntityMetaData,
        val item: Item<Entity>,
        val container: Item<Entity>
    ) : Relationship(id, metaData)

    data class SubtaskLink(
        override val id: String,
        override val metaData: EntityMetaData,
        val subtask: String,
        val linkedItem: Item<Entity>
    ): Relationship(id, metaData){
        init {
            linkedItem.requireModelType(TaskModel, EmbeddingModel)
        }
    }
}
