/*
 * Converts a domain MapMarker into RDMapMarker, turning each place into an RDUIPlace, converting
 * the coordinates and passing entriesCount through unchanged.
 */
@file:JvmName("RDMapMarkerKt")

package org.welvitra.diary.core.presentation.communication.renderData

import entity.support.MapMarker

fun MapMarker.toRD(): RDMapMarker {
    return when (this) {
        is MapMarker.Places -> RDMapMarker.Places(places.map { it.toRDUIPlace() }, latLgn.toRD(), entriesCount)
        is MapMarker.Place -> RDMapMarker.Place(place.toRDUIPlace(), places.map { it.toRDUIPlace() }, latLgn.toRD(), entriesCount)
    }
}
