// Stand-in for Play services Places' com.google.android.gms.location.places.PlaceDetectionClient (the Places API on Play services is not served).
package com.google.android.gms.location.places

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

/** Asks Google's Places service where the device is; that service is off, so every request fails. */
class PlaceDetectionClient internal constructor() {

    /** A failed task: ApiException with [Places.UNAVAILABLE]. */
    fun getCurrentPlace(filter: PlaceFilter?): Task<PlaceLikelihoodBufferResponse> =
        Tasks.forException(ApiException(Places.UNAVAILABLE))
}
