/*
 * Maps ChartSpotData to RDChartSpotData, converting both axis values and passing the same id list
 * through.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import entity.support.tracker.ChartSpotData

fun ChartSpotData.toRD(): RDChartSpotData = RDChartSpotData(
        x = x.toRD(),
        y = y.toRD(),
        underlyingEntityIds = underlyingEntityIds
)
