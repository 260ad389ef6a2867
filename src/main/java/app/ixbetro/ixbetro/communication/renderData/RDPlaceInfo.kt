/*
 * Models a place for rendering as one of two variants, which share location, managed flag and
 * title through the base class.
 */
package app.ixbetro.ixbetro.communication.renderData

import presentation.communication.renderData.RDLatLgn

/**
 * className is fixed by each subclass, so consumers can branch on a plain string.
 */
sealed class RDPlaceInfo(open val latLgn: RDLatLgn,  open val isManaged: Boolean, open val displayTitle: String, val className: String) {
    data class Managed(val place: RDEntity, override val isManaged: Boolean, override val latLgn: RDLatLgn, override val displayTitle: String): RDPlaceInfo(latLgn, isManaged, displayTitle, "Managed")
    data class NotManaged(val address: String, val type: Int, val placeId: String?, override val isManaged: Boolean, override val latLgn: RDLatLgn, val likelihood: Double?, override val displayTitle: String): RDPlaceInfo(latLgn, isManaged, displayTitle, "NotManaged")
}
