/*
 * Render-side map markers, a closed set of two variants that share a place list, a coordinate and
 * an entry count.
 */
package presentation.communication.renderData

sealed class RDMapMarker(
    open val places: List<RDUIPlace>,
    open val latLgn: RDLatLgn,
    open val entriesCount: Int,
) {
    /**
     * Carries one featured place in addition to the shared place list.
     */
    data class Place(
        val place: RDUIPlace,
        override val places: List<RDUIPlace>,
        override val latLgn: RDLatLgn,
        override val entriesCount: Int,
    ) : RDMapMarker(places, latLgn, entriesCount)

    data class Places(
        override val places: List<RDUIPlace>,
        override val latLgn: RDLatLgn,
        override val entriesCount: Int,
    ) : RDMapMarker(places, latLgn, entriesCount)
}
