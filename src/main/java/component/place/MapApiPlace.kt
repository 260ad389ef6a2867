/*
 * Plain value record for a located place, its optional id and source.
 */
package component.place

import entity.LatLgn

data class MapApiPlace(
        val name: String,
        val address: String,
        val latLgn: LatLgn,
        val placeId: String?,
        val source: String
)
