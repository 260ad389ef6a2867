/*
 * Maps a core PlaceInfo to the matching RDPlaceInfo variant.
 */
package app.ixbetro.ixbetro.communication.renderData

import org.welvitra.diary.core.component.PlaceInfo

fun PlaceInfo.toRD(): RDPlaceInfo {
    // Nested fields are converted too; a null likelihood stays null, otherwise it becomes a
    // Double.
    return when (this) {
        is PlaceInfo.Managed -> RDPlaceInfo.Managed(place.toRD(), isManaged, latLgn.toRD(), displayTitle)
        is PlaceInfo.NotManaged -> RDPlaceInfo.NotManaged(address, type, placeId, isManaged, latLgn.toRD(), likelihood?.toDouble(), displayTitle)
    }
}
