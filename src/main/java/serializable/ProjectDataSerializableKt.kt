/*
 * Builds the serializable form of ProjectData field by field, turning date-times into millisecond
 * values through noTzMillis and nested values and lists through their own toSerializable
 * extensions.
 */
@file:JvmName("ProjectDataSerializableKt")

package serializable

import entity.entityData.ProjectData

import org.welvitra.diary.core.extensionFunction.noTzMillis

fun ProjectData.toSerializable(): ProjectDataSerializable {
    // Arguments are positional, so they must stay in the ProjectDataSerializable constructor's
    // order; nullable swatches, dateEnded and viewConfigs pass through as null.
    return ProjectDataSerializable(
            dateCreated.noTzMillis,
            title,
            description,
            cover,
            swatches?.toSerializable(),
            areas,
            parents.map { it.toSerializable() },
            descriptors.map { it.toSerializable() },
            dateStarted.noTzMillis,
            dateEnded?.noTzMillis,
            order,
            archived,
            kpis.map { it.toSerializable() },
            attachments.map { it.toSerializable() },
            autoAddExclusions.map { it.toSerializable() },
            viewConfigs?.toSerializable()
    )
}
