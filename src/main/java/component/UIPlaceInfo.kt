package component

import entity.LatLgn
import entity.support.ui.UIPlace

/**
 * isManaged is fixed by the subclass: true for Managed, false for NotManaged.
 */
sealed class UIPlaceInfo(
    val isManaged: Boolean,
    open val latLgn: LatLgn,
    open val name: String,
    open val address: String
) {
    /**
     * The base name is taken from the place title.
     */
    data class Managed(val place: UIPlace, val entriesCount: Int) : UIPlaceInfo(true, place.latLgn, place.title, place.address)
    data class NotManaged(
        override val name: String,
        override val address: String,
        override val latLgn: LatLgn,
        val placeId: String?,
    ) : UIPlaceInfo(false, latLgn, name, address)
}
