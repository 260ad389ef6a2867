package org.welvitra.diary.data.place

import com.google.android.gms.maps.model.LatLng
import org.welvitra.diary.models.Place

sealed class UserLocation{
    class Coordinate(val latLng: LatLng): UserLocation()
    /**
     * PlaceFinal and PlaceSuggest wrap the same Place type; only the subclass distinguishes them.
     */
    class PlaceFinal(val place: Place): UserLocation()
    class PlaceSuggest(val place: Place): UserLocation() //should suggest place to user
    class NearbyPlaces(val places: Iterable<PlaceInfo>): UserLocation() //Show nearby places to user
}
