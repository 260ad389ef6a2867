// Stand-in for Play services Places' com.google.android.gms.location.places.PlaceLikelihood (the Places API on Play services is not served).
package com.google.android.gms.location.places

/** A place near the device and how likely (0..1) the device is at it. */
interface PlaceLikelihood {
    val place: Place
    val likelihood: Float
}
