/*
 * Looks up stored Place records in Realm and wraps them in RxJava types. Each method opens its own
 * Realm, copies any match with cloneWithPrimitiveFields and then closes the Realm, so callers only
 * get copies. The address lookup runs as soon as it is called, while the nearby and placeId
 * lookups wait until subscription.
 */
package org.welvitra.diary.data.repository.entriesContainer.place

import com.google.android.gms.maps.model.LatLng
import io.reactivex.Maybe
import io.reactivex.Single
import org.welvitra.diary.appcore.component.PlaceFinder
import org.welvitra.diary.business.placeFinder.PlaceInfo
import org.welvitra.diary.data.repository.helper.RepositoryHelper
import org.welvitra.diary.models.Place
import org.welvitra.diary.utils.extensionFunction.getNewRealm
import kotlin.math.pow

class PlaceRepositoryImpl(override val helper: RepositoryHelper) : PlaceRepository {

    override val clazz: Class<Place>
        get() = Place::class.java

    override fun findPlaceWithAddress(address: String, latLng: LatLng): Single<PlaceInfo.AddressPlace> {
        val realm = getNewRealm()
        val stored = realm.where(Place::class.java).equalTo("address", address).findFirst()

        // With no stored match, an unsaved Place is built from the address and coordinates, and
        // the second AddressPlace argument records whether a stored one was found.
        val place = stored?.let { it.cloneWithPrimitiveFields() as Place } ?: Place(true, null).apply {
            type = 0
            title = address
            this.address = address
            latitude = latLng.latitude
            longitude = latLng.longitude
        }
        val result = Single.just(PlaceInfo.AddressPlace(place, stored != null))

        realm.close()

        return result
    }

    override fun findNearestPlace(latLng: LatLng): Single<List<PlaceInfo.NearbyPlace>> {
        return Single.fromCallable {
            val realm = getNewRealm()
            // Places inside a square of MAX_DISTANCE around the given point
            val stored = realm.where(Place::class.java)
                    .greaterThan("latitude", latLng.latitude - PlaceFinder.MAX_DISTANCE)
                    .lessThan("latitude", latLng.latitude + PlaceFinder.MAX_DISTANCE)
                    .greaterThan("longitude", latLng.longitude - PlaceFinder.MAX_DISTANCE)
                    .lessThan("longitude", latLng.longitude + PlaceFinder.MAX_DISTANCE)
                    .findAll()
            // The square bounds are exclusive, so a place exactly MAX_DISTANCE away on either axis
            // is left out.
            val places = stored
                    .map {
                        // Plain Euclidean distance in degrees, for example offsets of 3 and 4 give
                        // 5. The list is not sorted by it.
                        val distance = Math.sqrt((it.latitude - latLng.latitude).pow(2) + (it.longitude - latLng.longitude).pow(2))
                        return@map it to distance
                    }.map {
                        // Copying here, before realm.close below, keeps the results usable after
                        // the Realm is closed.
                        return@map PlaceInfo.NearbyPlace(it.first.cloneWithPrimitiveFields() as Place, true, it.second)
                    }

            realm.close()
            return@fromCallable places
        }

    }

    override fun findPlaceWithPlaceId(placeId: String): Maybe<Place> {
        return Maybe.fromCallable {
            val realm = getNewRealm()

            // When nothing matches, place is null and the Maybe completes empty.
            val place = realm.where(Place::class.java).equalTo("placeId", placeId).findFirst()?.let { it.cloneWithPrimitiveFields() as Place }

            realm.close()
            place
        }
    }
}
