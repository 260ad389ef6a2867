/*
 * A chart point's x and y values and its underlying entity ids.
 */
package org.welvitra.diary.core.presentation.communication.renderData

data class RDChartSpotData(
        val x: RDXAxisValue,
        val y: RDYAxisValue,
        val underlyingEntityIds: List<String>
)
