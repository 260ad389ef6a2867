/*
 * Copies a LatLgn's latitude and longitude into the render fields lat and lgn.
 */
@file:JvmName("RDLatLgnKt")

package org.welvitra.diary.core.presentation.communication.renderData

import entity.LatLgn

fun LatLgn.toRD(): RDLatLgn {
    return RDLatLgn(
        lat = latitude,
        lgn = longitude
    )
}
