/*
 * A place candidate tagged by the kind of lookup that produced it and by whether it is managed.
 * Some subclasses add a distance or likelihood.
 */
package org.welvitra.diary.appcore.component

import org.welvitra.diary.appcore.entity.Place

sealed class PlaceInfo(
        open val place: Place,
        open val isManaged: Boolean
) {
    /**
     * Only this subclass is a data class, so it alone gets value equality and copy over place,
     * isManaged and distance.
     */
    data class NearbyPlace(
            override val place: Place,
            override val isManaged: Boolean,
            val distance: Double
    ): PlaceInfo(place, isManaged)

    class GooglePlace(
            place: Place,
            isManaged: Boolean,
            val likelihood: Float
    ): PlaceInfo(place, isManaged)

    class AddressPlace(
            place: Place,
            isManaged: Boolean
    ): PlaceInfo(place, isManaged)

    /**
     * Always managed, with no extra score.
     */
    class Managed(
            place: Place
    ): PlaceInfo(place, true)
}
