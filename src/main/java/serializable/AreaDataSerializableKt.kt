/*
 * Converts a domain AreaData into its serializable form, turning the creation date into a
 * millisecond Long and mapping each nested value; toAreaData reverses it.
 */
@file:JvmName("AreaDataSerializableKt")

package serializable

import entity.entityData.AreaData
import org.welvitra.diary.core.extensionFunction.noTzMillis

fun AreaData.toSerializable() = AreaDataSerializable(
        dateCreated = dateCreated.noTzMillis,
        title = title,
        order = order,
        swatches = swatches?.toSerializable(),
        archived = archived,
        attachments = attachments.map { it.toSerializable() },
        viewConfigs = viewConfigs?.toSerializable()
)
