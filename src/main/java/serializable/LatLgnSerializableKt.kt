/*
 * Copies a LatLgn's latitude and longitude into a LatLgnSerializable.
 */
package serializable

import entity.LatLgn

fun LatLgn.toSerializable(): LatLgnSerializable {
    return LatLgnSerializable(
            this.latitude,
            this.longitude
    )
}
