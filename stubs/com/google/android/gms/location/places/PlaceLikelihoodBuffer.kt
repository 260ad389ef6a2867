// Stand-in for Play services Places' com.google.android.gms.location.places.PlaceLikelihoodBuffer (the Places API on Play services is not served).
package com.google.android.gms.location.places

import com.google.android.gms.common.api.Result
import com.google.android.gms.common.api.Status

/** The answer of [PlaceDetectionApi.getCurrentPlace]: its status and the likely places; [release] drops them. */
class PlaceLikelihoodBuffer internal constructor(private val status: Status, items: List<PlaceLikelihood>) : Result, Iterable<PlaceLikelihood> {
    private var items: List<PlaceLikelihood> = items

    override fun getStatus(): Status = status

    override fun iterator(): Iterator<PlaceLikelihood> = items.iterator()

    fun release() {
        items = emptyList()
    }
}
