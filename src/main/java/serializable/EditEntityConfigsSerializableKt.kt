/*
 * Maps each EditEntityConfigs variant to its tagged serializable record, the reverse of
 * toEditEntityConfigs.
 */
@file:JvmName("EditEntityConfigsSerializableKt")

package serializable

import component.architecture.EditEntityConfigs

/**
 * Tags 0, 1 and 2 must match the branches in toEditEntityConfigs. The Existing record fills only
 * id and parentEntityId, so its other fields keep their null defaults.
 */
fun EditEntityConfigs.toSerializable() = when (this) {
    is EditEntityConfigs.New.WithItemInfo -> EditEntityConfigsSerializable(
        0,
        newItemInfo.toSerializable(),
        id,
        parentEntityId = parentEntityId,
        scheduledDateItem = scheduledDateItem?.toSerializable()
    )
    is EditEntityConfigs.New.WithData -> EditEntityConfigsSerializable(
        1,
        entityData = entityData, parentEntityId = parentEntityId, scheduledDateItem = scheduledDateItem?.toSerializable()
    )
    is EditEntityConfigs.Existing -> EditEntityConfigsSerializable(2, id = id, parentEntityId = parentEntityId)
}
