/*
 * Converts a Region by converting both corner points through RDLatLgn toRD.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import entity.support.Region

fun Region.toRD() = RDRegion(
    northeast = this.northeast.toRD(),
    southwest = this.southwest.toRD(),
)
