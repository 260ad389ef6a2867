/*
 * Turns places with entry counts into one map marker: a single place yields a Place at its own
 * coordinates, while several yield a Places marker at their mean position with the counts summed.
 */
package entity.support

import entity.LatLgn
import entity.support.ui.UIPlace

sealed class MapMarker(
    open val places: List<UIPlace>,
    open val latLgn: LatLgn,
    open val entriesCount: Int,
) {

    data class Place(val place: UIPlace, override val entriesCount: Int): MapMarker(listOf(place), place.latLgn, entriesCount)
    data class Places(
        override val places: List<UIPlace>,
        override val latLgn: LatLgn,
        override val entriesCount: Int,
    ): MapMarker(places, latLgn, entriesCount)

    companion object {
        fun fromPlaces(places: Map<UIPlace, Int>): MapMarker = when (places.size) {
            // An empty map has no position to derive a marker from.
            0 -> throw IllegalArgumentException("MapMarker from places")
            1 -> Place(places.keys.first(), places.values.first())
            else -> {
                with(places.keys) {
                    // Plain arithmetic mean: latitudes 10 and 20 give 15, and entry counts of 3
                    // and 4 add up to 7.
                    val latLgn = LatLgn(
                        latitude = sumOf { it.latLgn.latitude } / places.size,
                        longitude = sumOf { it.latLgn.longitude } / places.size
                    )
                    Places(toList(), latLgn, places.values.sum())
                }
            }
        }
    }
}
