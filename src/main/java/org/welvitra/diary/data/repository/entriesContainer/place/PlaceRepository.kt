/*
 * Declares the place store, which adds lookups by coordinates, address or place id to the generic
 * entries-container repository and returns each result as an RxJava stream.
 */
package org.welvitra.diary.data.repository.entriesContainer.place

import com.google.android.gms.maps.model.LatLng
import io.reactivex.Maybe
import io.reactivex.Single
import org.welvitra.diary.business.placeFinder.PlaceInfo
import org.welvitra.diary.data.repository.entriesContainer.base.EntriesContainerRepository
import org.welvitra.diary.models.Place

interface PlaceRepository : EntriesContainerRepository<Place> {
    fun findNearestPlace(latLng: LatLng): Single<List<PlaceInfo.NearbyPlace>>
    fun findPlaceWithAddress(address: String, latLng: LatLng): Single<PlaceInfo.AddressPlace>
    /**
     * Unlike the Single lookups above, Maybe lets this lookup complete with no value.
     */
    fun findPlaceWithPlaceId(placeId: String): Maybe<Place>
}
