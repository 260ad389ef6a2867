/*
 * Converts a place into one of two render-data forms. A Managed place wraps its entity, converted
 * through that entity's own toRD. A NotManaged place carries address, type, an optional place id
 * and an optional likelihood. Both forms pass location, managed flag and display title up to the
 * sealed base.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import org.welvitra.diary.core.component.PlaceInfo
import org.welvitra.diary.core.entity.Entity

/**
 * className is a plain constructor parameter rather than open, so each subclass fixes it by
 * passing its own literal name.
 */
sealed class RDPlaceInfo(
        open val latLgn: RDLatLgn,
        open val isManaged: Boolean,
        open val displayTitle: String,
        val className: String,
) {
    data class Managed(
            val place: RDEntity,
            override val isManaged: Boolean,
            override val latLgn: RDLatLgn,
            override val displayTitle: String,
    ): RDPlaceInfo(latLgn, isManaged, displayTitle, "Managed")

    data class NotManaged(
            val address: String,
            val type: Int,
            val placeId: String?,
            override val isManaged: Boolean,
            override val latLgn: RDLatLgn,
            val likelihood: Double?,
            override val displayTitle: String,
    ): RDPlaceInfo(latLgn, isManaged, displayTitle, "NotManaged")
}
fun PlaceInfo.toRD(): RDPlaceInfo {
    return when (this) {
        is PlaceInfo.Managed -> {
            // The place must be an Entity here, since the cast throws ClassCastException for any
            // other type.
            RDPlaceInfo.Managed(
                    place = (this.place as Entity).toRD(),
                    isManaged = this.isManaged,
                    latLgn = this.latLgn.toRD(),
                    displayTitle = this.displayTitle,
            )
        }
        is PlaceInfo.NotManaged -> {
            // isManaged is copied from the source rather than fixed by the subclass, and a null
            // likelihood stays null instead of being converted.
            RDPlaceInfo.NotManaged(
                    address = this.address,
                    type = this.type,
                    placeId = this.placeId,
                    isManaged = this.isManaged,
                    latLgn = this.latLgn.toRD(),
                    likelihood = this.likelihood?.toDouble(),
                    displayTitle = this.displayTitle,
            )
        }
    }
}
