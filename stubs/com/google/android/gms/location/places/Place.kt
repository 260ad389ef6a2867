// Stand-in for Play services Places' com.google.android.gms.location.places.Place (the Places API on Play services is not served).
package com.google.android.gms.location.places

import com.google.android.gms.maps.model.LatLng

/** A place as Google's Places service describes it. */
interface Place {
    val id: String
    val name: CharSequence
    val address: CharSequence?
    val latLng: LatLng
}
