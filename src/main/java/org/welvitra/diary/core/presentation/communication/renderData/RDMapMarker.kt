/*
 * Map marker render data, either a group of places or one chosen place, each with its places,
 * position and entries count.
 */
package org.welvitra.diary.core.presentation.communication.renderData

/**
 * The shared fields are open so each data-class variant can override them in its constructor,
 * which puts them into equals and toString.
 */
sealed class RDMapMarker constructor(
    open val places: List<RDUIPlace>,
    open val latLgn: RDLatLgn,
    open val entriesCount: Int
) {
    data class Places constructor(
        override val places: List<RDUIPlace>,
        override val latLgn: RDLatLgn,
        override val entriesCount: Int
    ) : RDMapMarker(places, latLgn, entriesCount)

    /**
     * Place holds its own place apart from the places list that every marker carries.
     */
    data class Place constructor(
        val place: RDUIPlace,
        override val places: List<RDUIPlace>,
        override val latLgn: RDLatLgn,
        override val entriesCount: Int
    ) : RDMapMarker(places, latLgn, entriesCount)
}
