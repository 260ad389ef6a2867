/*
 * Render-data region given by its northeast and southwest points.
 */
package presentation.communication.renderData

data class RDRegion(val northeast: RDLatLgn, val southwest: RDLatLgn)
