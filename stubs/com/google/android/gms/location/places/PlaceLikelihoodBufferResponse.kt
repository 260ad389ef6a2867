// Stand-in for Play services Places' com.google.android.gms.location.places.PlaceLikelihoodBufferResponse (the Places API on Play services is not served).
package com.google.android.gms.location.places

/** The result of [PlaceDetectionClient.getCurrentPlace]: the likely places; [release] drops them. */
class PlaceLikelihoodBufferResponse internal constructor(items: List<PlaceLikelihood>) : Iterable<PlaceLikelihood> {
    private var items: List<PlaceLikelihood> = items

    override fun iterator(): Iterator<PlaceLikelihood> = items.iterator()

    fun release() {
        items = emptyList()
    }
}
