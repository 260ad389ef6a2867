/*
 * Adapts a place returned by the location services Place API into an unmanaged PlaceInfo, keeping
 * its likelihood alongside.
 */
package org.welvitra.diary.data.place

import com.google.android.gms.location.places.Place

/**
 * A name containing '°' marks the place as an address: type becomes 0, acquaintance false, and the
 * address replaces the name as title.
 */
class UnmanagedPlace(place: Place, val likelihood: Float) : PlaceInfo(
        false,
        false,
        if (place.name.toString().contains("°")) 0 else 1,
        !place.name.toString().contains("°"),
        if (place.name.toString().contains("°")) place.address.toString() else place.name.toString(),
        place.id,
        place.address.toString(),
        place.latLng.latitude,
        place.latLng.longitude
)
