/*
 * Converts a region by converting both its northeast and southwest points.
 */
package presentation.communication.renderData

import entity.support.Region

fun Region.toRD(): RDRegion = RDRegion(northeast.toRD(), southwest.toRD())
