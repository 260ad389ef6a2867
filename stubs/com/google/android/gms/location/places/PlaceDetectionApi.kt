// Stand-in for Play services Places' com.google.android.gms.location.places.PlaceDetectionApi (the Places API on Play services is not served).
package com.google.android.gms.location.places

import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.api.PendingResult

interface PlaceDetectionApi {
    fun getCurrentPlace(client: GoogleApiClient, filter: PlaceFilter?): PendingResult<PlaceLikelihoodBuffer>
}
