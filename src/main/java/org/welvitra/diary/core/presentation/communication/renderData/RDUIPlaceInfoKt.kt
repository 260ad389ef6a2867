/*
 * Maps each UIPlaceInfo variant to its RDUIPlaceInfo counterpart.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import component.UIPlaceInfo

fun UIPlaceInfo.NotManaged.toRDNotManaged() = RDUIPlaceInfo.NotManaged(
    name, address, latLgn.toRD(), placeId
)

/**
 * The when is exhaustive; NotManaged reuses toRDNotManaged, while Managed also converts place and
 * latLgn.
 */
fun UIPlaceInfo.toRD() = when (this) {
    is UIPlaceInfo.Managed -> RDUIPlaceInfo.Managed(place.toRDUIPlace(), latLgn.toRD(), name, address, entriesCount)
    is UIPlaceInfo.NotManaged -> toRDNotManaged()
}
