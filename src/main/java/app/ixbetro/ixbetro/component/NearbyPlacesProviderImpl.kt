/*
 * Implements NearbyPlacesProvider with the Google Play Services place detection client. Each read
 * of nearbyPlaces builds a new Maybe, which queries the current place once subscribed. It converts
 * every returned likelihood into an entry keyed by the app's Place, keeps the result order, and
 * emits the map. An unsuccessful or null result completes without a value instead of signalling an
 * error.
 */
package app.ixbetro.ixbetro.component

import android.content.Context
import com.badoo.reaktive.maybe.Maybe
import com.badoo.reaktive.maybe.maybe
import com.google.android.gms.location.places.Places
import org.welvitra.diary.appcore.entity.Place
import org.welvitra.diary.business.placeFinder.GooglePlacesFinderImpl
import java.util.LinkedHashMap

class NearbyPlacesProviderImpl(val context: Context): NearbyPlacesProvider {
    private val placeDetectionClient = Places.getPlaceDetectionClient(context, null)
    override val nearbyPlaces: Maybe<LinkedHashMap<Place, Float>>
        get() {
            return maybe { emitter ->
                placeDetectionClient.getCurrentPlace(null).addOnCompleteListener {
                    if (it.isSuccessful && it.result != null) {
                        @Suppress("RestrictedApi")
                        val map: LinkedHashMap<Place, Float> = linkedMapOf()
                        it.result!!.forEach { placeLikelihood ->
                            map[GooglePlacesFinderImpl.convertGooglePlaceToPlace(placeLikelihood.place)] = placeLikelihood.likelihood
                        }
                        // The result buffer is released after its entries are copied into the map,
                        // before the map is emitted.
                        it.result!!.release()
                        emitter.onSuccess(map)
                    } else {
                        emitter.onComplete()
                    }
                }
            }
        }
}
