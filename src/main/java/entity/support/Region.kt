/*
 * Holds a bounding box by its two corners and derives its midpoint as center.
 */
package entity.support

import entity.LatLgn

data class Region(val northeast: LatLgn, val southwest: LatLgn) {

    val center: LatLgn get() = LatLgn((northeast.latitude + southwest.latitude) / 2.0, (northeast.longitude + southwest.longitude) / 2.0)

    val isEmpty: Boolean
        get() = (!northeast.isValid()) && (!southwest.isValid())

    companion object {
        fun empty() = Region(LatLgn.empty(), LatLgn.empty())
    }
}
