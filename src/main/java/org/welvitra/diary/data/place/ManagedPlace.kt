/*
 * Adapts a stored Place into a PlaceInfo flagged as managed, copying its fields in constructor
 * order.
 */
package org.welvitra.diary.data.place

import org.welvitra.diary.models.Place

/**
 * The title is force-unwrapped, so a stored Place with a null title throws here.
 */
class ManagedPlace(place: Place) : PlaceInfo(
        true,
        place.favorite,
        place.type,
        place.acquainted,
        place.title!!,
        place.placeId,
        place.address,
        place.latitude,
        place.longitude
)
