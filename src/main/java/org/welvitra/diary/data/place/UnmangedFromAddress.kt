/*
 * Builds an unmanaged, address-only PlaceInfo from an address and coordinate, with type 0 and an
 * empty placeId.
 */
package org.welvitra.diary.data.place

import com.google.android.gms.maps.model.LatLng

class UnmangedFromAddress(address: String, latLng: LatLng) : PlaceInfo(
        false,
        false,
        0,
        false,
        address,
        "",
        address,
        latLng.latitude,
        latLng.longitude
)
