/*
 * Builds the serializable record from a MapApiPlace, copying each field across.
 */
@file:JvmName("MapApiPlaceSerializableKt")

package serializable

import component.place.MapApiPlace

/**
 * The position is converted by its own toSerializable call.
 */
fun MapApiPlace.toSerializable() =
        MapApiPlaceSerializable(
                name,
                address,
                latLgn.toSerializable(),
                placeId,
                source
        )
