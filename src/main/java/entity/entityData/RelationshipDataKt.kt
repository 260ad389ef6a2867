/*
 * Turns a Relationship into a RelationshipData, copying its creation date, type, content and
 * container.
 */
package entity.entityData

import entity.Relationship
import entity.container
import entity.content
import entity.type

fun Relationship.toData(): RelationshipData {
    // These safe casts yield null for other subtypes, so the collection ids and subtask fields are
    // filled only for CollectionItem and SubtaskLink, and linkedItem splits into separate
    // modelType and id strings.
    val collectionItem = this as? Relationship.CollectionItem
    val subtaskLink = this as? Relationship.SubtaskLink
    return RelationshipData(
            dateCreated = metaData.dateCreated,
            type = this.type,
            content = this.content,
            container = this.container,
            firstCollectionItem = collectionItem?.first,
            secondCollectionItem = collectionItem?.second,
            subtask = subtaskLink?.subtask,
            linkedItemModelType = subtaskLink?.linkedItem?.modelType,
            linkedItemId = subtaskLink?.linkedItem?.id
    )
}
