/*
 * A place picked on the map, with its coordinates and an optional placeId.
 */
package org.welvitra.diary.core.presentation.screen.placePicker

import org.welvitra.diary.core.entity.LatLgn

data class PickFromMapResult(val name: String, val address: String, val placeId: String?, val latLgn: LatLgn)
