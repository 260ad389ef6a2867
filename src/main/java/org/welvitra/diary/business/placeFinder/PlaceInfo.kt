/*
 * Pairs a Place with a managed flag in three sealed variants, for exhaustive when checks.
 */
package org.welvitra.diary.business.placeFinder

import org.welvitra.diary.models.Place

sealed class PlaceInfo(val place: Place, val isManaged: Boolean) {
    /**
     * AddressPlace carries no ranking value, unlike the distance and likelihood variants.
     */
    class AddressPlace(place: Place, isManaged: Boolean): PlaceInfo(place, isManaged)
    class NearbyPlace(place: Place, isManaged: Boolean, val distance: Double): PlaceInfo(place, isManaged)
    class GooglePlace(place: Place, isManaged: Boolean, val likelihood: Float): PlaceInfo(place, isManaged)
}
