/*
 * Chooses a place for a coordinate by combining three sources: a place matched from the
 * reverse-geocoded address, stored places sorted by distance, and Google suggestions sorted by
 * likelihood. Each public method runs refreshData inside its Rx callable, which blocks on every
 * source and caches the results and the coordinate in mutable fields. The method then reads those
 * fields. getSuggestPlaces skips the refresh when the cached coordinate matches and the last
 * refresh included Google places.
 */
package org.welvitra.diary.business.placeFinder

import io.reactivex.Maybe
import io.reactivex.Single
import org.welvitra.diary.android.crashReporter.CrashReporter
import org.welvitra.diary.appcore.business.operation.FindNearestPlaces
import org.welvitra.diary.appcore.business.operation.FindPlaceWithAddress
import org.welvitra.diary.appcore.component.PlaceFinder
import org.welvitra.diary.appcore.component.PlaceInfo
import org.welvitra.diary.appcore.data.repository.PlaceRepository
import org.welvitra.diary.appcore.entity.LatLgn
import org.welvitra.diary.appcore.extensionFunction.currentThreadName
import org.welvitra.diary.appcore.extensionFunction.loge
import timber.log.Timber

class PlaceFinderImpl(
        val repository: PlaceRepository,
        val addressFinder: AddressFinder,
        val googlePlacesFinder: GooglePlacesFinder): PlaceFinder {
    private var addressPlace: PlaceInfo.AddressPlace? = null
    private var nearbyPlaces: List<PlaceInfo.NearbyPlace> = emptyList()
    private var googlePlaces: List<PlaceInfo.GooglePlace> = emptyList()
    /**
     * Unset until the first refresh; getSuggestPlaces detects that through the access exception.
     */
    private lateinit var latLgn: LatLgn
    /**
     * True only if the most recent refresh requested Google places.
     */
    private var hasGooglePlaces = false

    override fun findBestCurrentPlaceForLatLgn(latLgn: LatLgn): Maybe<PlaceInfo> {
        // Emits the first match in the preference order below, or completes empty when every
        // source is empty.
        return Maybe.create { emitter ->
            refreshData(latLgn, true)
            //preference: place nearby that is favorite > nearby place > address place > google place > favorite
            val result = nearbyPlaces.firstOrNull { it.place.favorite && it.distance < PlaceFinder.SMALLEST_DISTANCE } ?:
                    nearbyPlaces.firstOrNull { it.distance < PlaceFinder.SMALLEST_DISTANCE } ?:
                    addressPlace ?:
                    googlePlaces.firstOrNull() ?:
                    nearbyPlaces.firstOrNull { it.place.favorite }
            if (result != null) {
                emitter.onSuccess(result)
            } else {
                emitter.onComplete()
            }
            Timber.e("findBestCurrentPlaceForLatLgn finished ${result?.place?.id}")
        }
    }

    override fun findBestPlaceFromLatLgn(latLgn: LatLgn): Maybe<PlaceInfo> {
        return Maybe.create { emitter ->
            refreshData(latLgn, false)
            // Same order as the current-place lookup minus the Google step, because this refresh
            // does not fetch Google places.
            val result = nearbyPlaces.firstOrNull { it.place.favorite && it.distance < PlaceFinder.SMALLEST_DISTANCE }?:
                    nearbyPlaces.firstOrNull { it.distance < PlaceFinder.SMALLEST_DISTANCE } ?:
                    addressPlace ?:
                    nearbyPlaces.firstOrNull { it.place.favorite }
            if (result != null) {
                emitter.onSuccess(result)
            } else {
                emitter.onComplete()
            }
        }
    }

    override fun getSuggestPlaces(latLgn: LatLgn): Single<List<PlaceInfo>> {
        return Single.fromCallable {
            loge({"PlaceFinderImpl getSuggestPlaces: on thread: ${currentThreadName()}"})
            try {
                // Reuses the cached lists only for the same coordinate and only when they include
                // Google results.
                if (latLgn != this.latLgn || !hasGooglePlaces) {
                    refreshData(latLgn, true)
                }
            } catch (e: UninitializedPropertyAccessException) {
                refreshData(latLgn, true)
            }
            // Nearby places by distance come first, then Google places by likelihood, with the
            // address place appended last.
            var list: List<PlaceInfo> = nearbyPlaces + googlePlaces
            if (addressPlace != null) {
                list = list + addressPlace!!
            }
            list
        }
    }

    private fun refreshData(latLgn: LatLgn,
                            mGetGooglePlaces: Boolean) {
        this.latLgn = latLgn
        hasGooglePlaces = mGetGooglePlaces

        // Blocks the calling thread; an empty Maybe becomes the empty default, which the blank
        // check below turns into no address place.
        val address = addressFinder.getAddressFromLatLgn(latLgn).blockingGet("")
        Timber.e("findBestCurrentPlaceForLatLgn got address: $address on thread: ${currentThreadName()}")
        // Cleared first so a blank address never leaves the previous coordinate's place behind.
        addressPlace = null
        if (address.isNotBlank()) {
            addressPlace = FindPlaceWithAddress(address, latLgn, repository).run().blockingGet()
        }
        // Ascending distance, so firstOrNull in the callers finds the closest matching place.
        nearbyPlaces = FindNearestPlaces(latLgn, repository).run().blockingGet().sortedBy {
            it.distance
        }
        Timber.e("findBestCurrentPlaceForLatLgn got nearbyPlaces, size: ${nearbyPlaces.size} on thread: ${currentThreadName()}")
        // When Google is not requested, googlePlaces keeps whatever an earlier refresh stored.
        if (mGetGooglePlaces) {
            try {
                googlePlaces = googlePlacesFinder.getPlacesSuggestByGoogle(repository).blockingGet().sortedByDescending {
                    it.likelihood
                }
                Timber.e("findBestCurrentPlaceForLatLgn got googlePlaces, size: ${googlePlaces.size}")
            } catch (e: Exception) {
                googlePlaces = emptyList()
                CrashReporter.log("refreshData, exception $e")
            }
        }
    }

}
