/*
 * Reports places near the device together with their likelihoods. Each instance creates one Play
 * Services place detection client. getNearbyPlaces wraps the asynchronous getCurrentPlace task in
 * a Maybe and converts each Google place to the app's Place type. The LinkedHashMap keeps the
 * order in which the result returns the places. A failed task or a null result completes the Maybe
 * empty.
 */
package org.welvitra.diary.data.place

import android.annotation.SuppressLint
import android.content.Context
import com.google.android.gms.location.places.PlaceDetectionClient
import com.google.android.gms.location.places.Places
import io.reactivex.Maybe
import java.util.LinkedHashMap
import org.welvitra.diary.appcore.entity.Place
import org.welvitra.diary.business.placeFinder.GooglePlacesFinderImpl

class NearbyPlacesProviderImpl (val context: Context): NearbyPlacesProvider {
    private val placeDetectionClient: PlaceDetectionClient = Places.getPlaceDetectionClient(context, null)

    @SuppressLint("MissingPermission")
    override fun getNearbyPlaces(): Maybe<LinkedHashMap<Place, Float>> {
        return Maybe.create {emitter ->
            placeDetectionClient.getCurrentPlace(null).addOnCompleteListener { task ->
                if (task.isSuccessful && task.result != null) {
                    val map = LinkedHashMap<Place, Float>()
                    map.let {
                        for (placeLikelihood in task.result!!) {
                            it[GooglePlacesFinderImpl.convertGooglePlaceToPlace(placeLikelihood.place)] = placeLikelihood.likelihood
                        }
                    }
                    // The result buffer is released only after the loop has read every entry,
                    // because its places must not be read once it is released.
                    task.result!!.release()
                    emitter.onSuccess(map)
                } else {
                    emitter.onComplete()
                }
            }
        }
    }
}
