/*
 * Copies a trash item field by field into editable data, with the creation date read from its
 * metadata.
 */
package entity.entityData

import entity.TrashItem

fun TrashItem.toData() = TrashItemData(
        dateCreated = metaData.dateCreated,
        entityId = entityId,
        entityModel = entityModel,
        displayTitle = displayTitle,
        color = color,
        deletedOn = deletedOn,
        schemaVersion = schemaVersion,
        serializedEntity = serializedEntity,
        serializedCascadeData = serializedCascadeData,
        degraded = degraded
)
