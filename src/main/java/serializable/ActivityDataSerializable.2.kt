package serializable

import entity.entityData.ActivityData

import org.welvitra.diary.core.extensionFunction.noTzMillis

/**
 * Arguments are positional, so their order must match the ActivityDataSerializable constructor.
 * Null swatches and viewConfigs stay null.
 */
fun ActivityData.toSerializable(): ActivityDataSerializable {
    return ActivityDataSerializable(
        dateCreated.noTzMillis,
        title,
        description,
        cover,
        swatches?.toSerializable(),
        order,
        archived,
        areas,
        parents.map { it.toSerializable() },
        descriptors.map { it.toSerializable() },
        attachments.map { it.toSerializable() },
        autoAddExclusions.map { it.toSerializable() },
        viewConfigs?.toSerializable()
    )
}
