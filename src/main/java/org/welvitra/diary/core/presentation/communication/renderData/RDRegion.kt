/*
 * Render-side region given by its northeast and southwest corners.
 */
package org.welvitra.diary.core.presentation.communication.renderData

data class RDRegion(
    val northeast: RDLatLgn,
    val southwest: RDLatLgn
)
