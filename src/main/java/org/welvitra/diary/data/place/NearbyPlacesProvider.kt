package org.welvitra.diary.data.place

import io.reactivex.Maybe
import java.util.LinkedHashMap
import org.welvitra.diary.appcore.entity.Place

/**
 * Keys keep insertion order, matching the order the source reports places.
 */
interface NearbyPlacesProvider {
    /**
     * return LinkedHashMap of Places and their likelihood
     */
    fun getNearbyPlaces(): Maybe<LinkedHashMap<Place, Float>>
}
