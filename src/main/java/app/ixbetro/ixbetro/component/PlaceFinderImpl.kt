/*
 * Picks a place for a coordinate from three sources: saved places near it, a saved place matched
 * by its reverse-geocoded address, and, for the current location, Google suggestions. Each public
 * method runs refreshData synchronously inside a Reaktive source. refreshData fills shared fields,
 * and the selection chains then read them, so every result reflects the most recent refresh.
 * getSuggestPlaces reuses the cached fields when the coordinate is unchanged and Google data was
 * loaded.
 */
package app.ixbetro.ixbetro.component

import com.badoo.reaktive.maybe.Maybe
import com.badoo.reaktive.maybe.blockingGet
import com.badoo.reaktive.maybe.maybe
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.blockingGet
import com.badoo.reaktive.single.singleFromFunction
import org.welvitra.diary.appcore.business.operation.FindNearestPlaces
import org.welvitra.diary.appcore.business.operation.FindPlaceWithAddress
import org.welvitra.diary.appcore.entity.LatLgn
import org.welvitra.diary.core.component.AddressFinder
import org.welvitra.diary.core.component.GooglePlacesFinder
import org.welvitra.diary.core.component.PlaceFinder
import org.welvitra.diary.core.component.PlaceInfo
import org.welvitra.diary.core.currentThreadName
import org.welvitra.diary.core.data.repository.PlaceRepository
import org.welvitra.diary.core.extensionFunction.loge
import timber.log.Timber

class PlaceFinderImpl(
    val repository: PlaceRepository,
    val addressFinder: AddressFinder,
    val googlePlacesFinder: GooglePlacesFinder
) : PlaceFinder {
    /**
     * Pairs each managed place with its distance, sorted ascending so firstOrNull returns the
     * closest place that matches.
     */
    private var nearbyPlaces: List<Pair<PlaceInfo.Managed, Double>> = emptyList()
    private var addressPlace: PlaceInfo? = null
    private lateinit var latLgn: LatLgn
    private var googlePlaces : List<PlaceInfo> = emptyList()
    /**
     * True only when the last refresh asked for Google suggestions; getSuggestPlaces checks it to
     * decide whether the cache is enough.
     */
    private var hasGooglePlaces = false

    private fun refreshData(latLgn: LatLgn, isCurrentPlace: Boolean) {

        this.latLgn = latLgn
        hasGooglePlaces = isCurrentPlace

        addressFinder.getAddressFromLatLgn(latLgn).blockingGet().let { address ->
            Timber.e("findBestCurrentPlaceForLatLgn got address: $address on thread: ${currentThreadName()}")
            //find place for address
            addressPlace = null
            // A null or blank address leaves addressPlace null, so selection falls through to the
            // later candidates.
            if (address != null && address.isNotBlank()) {
                addressPlace = FindPlaceWithAddress(address, latLgn, repository).run().blockingGet()
            }
        }

        nearbyPlaces = FindNearestPlaces(latLgn, repository).run().blockingGet().sortedBy { it.second }
        Timber.e("findBestCurrentPlaceForLatLgn got nearbyPlaces, size: ${nearbyPlaces.size} on thread: ${currentThreadName()}")

        if (isCurrentPlace) {
            try {
                // most likely Google suggestions first
                googlePlaces = googlePlacesFinder.getPlacesSuggestByGoogle(repository).blockingGet().sortedByDescending { when (it) {
                    is PlaceInfo.Managed -> 0F
                    is PlaceInfo.NotManaged -> it.likelihood ?: 0F
                } }
                Timber.e("findBestCurrentPlaceForLatLgn got googlePlaces, size: ${googlePlaces.size}")
            } catch (e: Exception) {
                // A failed Google lookup is logged and leaves an empty list, so the refresh still
                // finishes with the local data.
                googlePlaces = emptyList()
                CrashReporter.log("refreshData, exception $e")
            }

        }
    }

    override fun findBestCurrentPlaceForLatLgn(latLgn: LatLgn): Maybe<PlaceInfo> = maybe { emitter ->
        fun getResult(): PlaceInfo? {
            refreshData(latLgn, true)


            // The order is a nearby favorite, then any nearby place, then the address match, then
            // the top Google suggestion, then the closest favorite at any distance. For example, a
            // favorite closer than SMALLEST_DISTANCE wins even when a non-favorite is nearer
            // still.
            val result = nearbyPlaces.firstOrNull { it.first.place.favorite && it.second < PlaceFinder.SMALLEST_DISTANCE }?.first
                ?: nearbyPlaces.firstOrNull { it.second < PlaceFinder.SMALLEST_DISTANCE }?.first
                ?: addressPlace
                ?: googlePlaces.firstOrNull()
                ?: nearbyPlaces.firstOrNull { it.first.place.favorite }?.first
            return result
        }

        val result = getResult()
        // When no candidate is found, the Maybe completes empty instead of signalling an error.
        result?.let {
            emitter.onSuccess(it)
        } ?: emitter.onComplete()

        loge { "PlaceFinderImpl findBestCurrentPlaceForLatLgn: findBestCurrentPlaceForLatLgn finished $result" }
    }

    override fun findBestPlaceFromLatLgn(latLgn: LatLgn): Maybe<PlaceInfo.Managed> = maybe { emitter ->
        //find favorite nearby
        fun getResult(): PlaceInfo? {
            refreshData(latLgn, false)
            // Uses the same order without Google suggestions. Only a Managed result is emitted; an
            // address match of another kind completes empty.
            return nearbyPlaces.firstOrNull { it.first.place.favorite && it.second < PlaceFinder.SMALLEST_DISTANCE }?.first
                ?: nearbyPlaces.firstOrNull { it.second < PlaceFinder.SMALLEST_DISTANCE }?.first
                ?: addressPlace
                ?: nearbyPlaces.firstOrNull { it.first.place.favorite }?.first
        }
        getResult().let {
            if (it is PlaceInfo.Managed) emitter.onSuccess(it)
            else emitter.onComplete()
        }
    }


    override fun getSuggestPlaces(latLgn: LatLgn): Single<List<PlaceInfo>> = singleFromFunction {
        loge { "PlaceFinderImpl getSuggestPlaces: on thread: ${currentThreadName()}" }

        try {
            // Refreshes when the coordinate has changed or the last refresh skipped Google
            // suggestions.
            if (latLgn != this.latLgn || !hasGooglePlaces) {
                refreshData(latLgn = latLgn, isCurrentPlace = true)
            }
        } catch (e: UninitializedPropertyAccessException) {
            // latLgn is lateinit, so a call before any refresh throws on the comparison and takes
            // this full refresh instead.
            refreshData(latLgn = latLgn, isCurrentPlace = true)
        }

        // Builds the list as nearby places in distance order, then Google suggestions, then the
        // address match. No deduplication is done, so one place may appear more than once.
        val placeInfos = mutableListOf<PlaceInfo>().apply {
            addAll(nearbyPlaces.map { it.first })
            addAll(googlePlaces)
            addressPlace?.let { add(it) }
        }
        placeInfos
    }
}
