// Stand-in for Play services Places' com.google.android.gms.location.places.Places (the Places API on Play services is not served).
package com.google.android.gms.location.places

import android.content.Context
import com.google.android.gms.common.api.Api
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.api.PendingResult
import com.google.android.gms.common.api.PendingResults
import com.google.android.gms.common.api.Status

/**
 * The Places API of Google Play services, which Google has turned off; only its servers know the
 * places near a location. The Apis have no client to build, so a GoogleApiClient built with them fails
 * in build() (UnsupportedOperationException from the served builder); current-place requests answer
 * with a failed status ([UNAVAILABLE]) and no places.
 */
object Places {
    internal val UNAVAILABLE = Status(CommonStatusCodes.API_NOT_CONNECTED, "The Places API on Google Play services is not available")

    @JvmField
    val GEO_DATA_API: Api<PlacesOptions> = Api("Places.GEO_DATA_API", object : Api.AbstractClientBuilder<Api.Client, PlacesOptions>() {}, Api.ClientKey<Api.Client>())

    @JvmField
    val PLACE_DETECTION_API: Api<PlacesOptions> = Api("Places.PLACE_DETECTION_API", object : Api.AbstractClientBuilder<Api.Client, PlacesOptions>() {}, Api.ClientKey<Api.Client>())

    @JvmField
    val PlaceDetectionApi: PlaceDetectionApi = object : PlaceDetectionApi {
        override fun getCurrentPlace(client: GoogleApiClient, filter: PlaceFilter?): PendingResult<PlaceLikelihoodBuffer> =
            PendingResults.immediatePendingResult(PlaceLikelihoodBuffer(UNAVAILABLE, emptyList()))
    }

    @JvmStatic
    fun getPlaceDetectionClient(context: Context, options: PlacesOptions?): PlaceDetectionClient = PlaceDetectionClient()
}
