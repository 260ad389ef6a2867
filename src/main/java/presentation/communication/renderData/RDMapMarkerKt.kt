/*
 * Turns a domain map marker into its render form, converting each place with toRDUIPlace and the
 * coordinate with toRD.
 */
@file:JvmName("RDMapMarkerKt")

package presentation.communication.renderData

import entity.support.MapMarker

fun MapMarker.toRD(): RDMapMarker {
    // Each source variant maps to the same-named render variant, and the entry count is copied
    // unchanged.
    return when (this) {
        is MapMarker.Place -> RDMapMarker.Place(
            place.toRDUIPlace(),
            places.map { it.toRDUIPlace() },
            latLgn.toRD(),
            entriesCount,
        )

        is MapMarker.Places -> RDMapMarker.Places(
            places.map { it.toRDUIPlace() },
            latLgn.toRD(),
            entriesCount,
        )
    }
}
