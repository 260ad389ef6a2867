/*
 * Converts PlaceData into PlaceDataSerializable, turning the creation date into milliseconds and
 * nested values into their own serializable forms.
 */
@file:JvmName("PlaceDataSerializableKt")

package serializable

import entity.entityData.PlaceData
import org.welvitra.diary.core.extensionFunction.noTzMillis

/**
 * Arguments are positional, so their order must match the constructor parameters; null swatches or
 * viewConfigs stay null.
 */
fun PlaceData.toSerializable(): PlaceDataSerializable = PlaceDataSerializable(
        dateCreated.noTzMillis,
        title,
        favorite,
        areas,
        labels,

        type,

        placeId,
        acquainted,
        address,
        latLgn.toSerializable(),
        source,
        swatches?.toSerializable(),

        archived,
        attachments.map { it.toSerializable() },
        autoAddExclusions.map { it.toSerializable() },
        viewConfigs?.toSerializable()
)
