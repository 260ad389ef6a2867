/*
 * Converts relationship entities to and from their stored row form. Writing flattens each
 * Relationship variant into a type int plus item slots (first, second and optional parents).
 * Reading dispatches on the stored schema number. Schema 1 rows are rebuilt as RelationshipSchema1
 * values and passed through toSchema2, which migrates the metadata and maps them onto current
 * variants, while schema 2 rows map directly. Rows with no current equivalent come back as null.
 */
package data.storingEntity

import data.StoringDataUtils
import entity.Relationship
import entity.content
import entity.support.toItem
import entity.support.relationship.RelationshipType
import entity.type
import org.welvitra.diary.appcore.entity.support.EmbeddingModel
import org.welvitra.diary.appcore.entity.support.JIFileModel
import org.welvitra.diary.appcore.entity.support.NoteModel
import org.welvitra.diary.appcore.entity.support.RelationshipModel
import org.welvitra.diary.core.data.LocalDatabase
import serializable.intValue
import serializable.getIntValue
import value.CollectionItemId

/**
 * Only CollectionItem fills the parent slots, storing its collections as NoteModel items. Mention
 * and SubtaskLink leave them null, and toEntity reads parents only for CollectionItem.
 * SubtaskLink's subtask and CollectionItem's item ids are wrapped as EmbeddingModel items.
 */
fun Relationship.toStoringData(): RelationshipStoringData {
    return RelationshipStoringData(
            id,
            metaData.toStoringEntityMetaData(RelationshipModel),
            "",
            type = type.intValue,
            first = when (this) {
                is Relationship.Mention -> content
                is Relationship.CollectionItem -> first.item.toItem(EmbeddingModel)
                is Relationship.SubtaskLink -> subtask.toItem(EmbeddingModel)
            },
            second = when (this) {
                is Relationship.Mention -> container
                is Relationship.CollectionItem -> second.item.toItem(EmbeddingModel)
                is Relationship.SubtaskLink -> linkedItem
            },
            firstParent = when (this) {
                is Relationship.Mention -> null
                is Relationship.CollectionItem -> first.collection.toItem(NoteModel)
                is Relationship.SubtaskLink -> null
            },
            secondParent = when (this) {
                is Relationship.Mention -> null
                is Relationship.CollectionItem -> second.collection.toItem(NoteModel)
                is Relationship.SubtaskLink -> null
            },
    )
}

/**
 * Required slots are forced with !!, so a row missing one throws instead of yielding null. Any
 * schema other than 1 or 2 throws IllegalArgumentException. The encryption flag only reaches the
 * schema 1 migration path.
 */
fun RelationshipStoringData.toEntity(localDatabase: LocalDatabase, encryptionShouldEncrypt: Boolean): Relationship? {
    return when (metaData.schema) {
        1 -> {
            // Schema 1 type ints are decoded with RelationshipTypeSchema1.fromIntValue rather than
            // matched against the current RelationshipType codes.
            when (RelationshipTypeSchema1.fromIntValue(type!!)) {
                // The stored first item is converted to a file id by StoringDataUtils. toSchema2
                // then re-wraps that id as a JIFileModel item inside a Mention.
                RelationshipTypeSchema1.Media -> RelationshipSchema1.Media(
                        id = id,
                        metaData = metaData.toEntityMetaData(),
                        validSchemaMedia = StoringDataUtils.mediaEntityToJIFileId(first!!),
                        container = second!!
                ).toSchema2(encryptionShouldEncrypt)
                RelationshipTypeSchema1.Mention -> RelationshipSchema1.Mention(
                        id = id,
                        metaData = metaData.toEntityMetaData(),
                        item = first!!,
                        container = second!!
                ).toSchema2(encryptionShouldEncrypt)
                // Each CollectionItemId pairs the parent collection's id with the item's id, so a
                // null parent slot throws here.
                RelationshipTypeSchema1.CollectionItem -> RelationshipSchema1.CollectionItem(
                        id = id,
                        metaData = metaData.toEntityMetaData(),
                        first = CollectionItemId(firstParent!!.id, first!!.id),
                        second = CollectionItemId(secondParent!!.id, second!!.id),
                ).toSchema2(encryptionShouldEncrypt)
                // Only the two ids are kept. toSchema2 maps TaskParent to null, so such rows load
                // as no relationship.
                RelationshipTypeSchema1.TaskParent -> RelationshipSchema1.TaskParent(
                        id = id,
                        metaData = metaData.toEntityMetaData(),
                        task = first!!.id,
                        goal = second!!.id
                ).toSchema2(encryptionShouldEncrypt)
            }
        }
        2 -> {
            // An unrecognised type int falls to else and returns null, unlike an unrecognised
            // schema, which throws.
            when (type!!) {
                RelationshipType.Mention::class.getIntValue() -> Relationship.Mention(
                        id = id,
                        metaData = metaData.toEntityMetaData(),
                        item = first!!,
                        container = second!!
                )
                RelationshipType.CollectionItem::class.getIntValue() -> Relationship.CollectionItem(
                        id = id,
                        metaData = metaData.toEntityMetaData(),
                        first = CollectionItemId(firstParent!!.id, first!!.id),
                        second = CollectionItemId(secondParent!!.id, second!!.id),
                )
                // Only the id of first is kept, which matches toStoringData storing the subtask id
                // as an item.
                RelationshipType.SubtaskLink::class.getIntValue() -> Relationship.SubtaskLink(
                        id = id,
                        metaData = metaData.toEntityMetaData(),
                        subtask = first!!.id,
                        linkedItem = second!!,
                )
                else -> null
            }
        }
        else -> throw IllegalArgumentException("RelationshipStoringData toEntity with schema ${metaData.schema}")
    }
}

/**
 * The metadata is migrated with the encryption flag before any variant is mapped, so every
 * returned relationship carries migrated metadata.
 */
private fun RelationshipSchema1.toSchema2(encryptionShouldEncrypt: Boolean): Relationship? {
    val metaData = metaData.migrateToNewSchema(encryptionShouldEncrypt)
    return when (this) {
        is RelationshipSchema1.Media -> Relationship.Mention(id, metaData, validSchemaMedia.toItem(JIFileModel), container)
        is RelationshipSchema1.TaskParent -> null
        is RelationshipSchema1.Mention -> Relationship.Mention(id, metaData, item, container)
        is RelationshipSchema1.CollectionItem -> Relationship.CollectionItem(id, metaData, first, second)
    }
}
