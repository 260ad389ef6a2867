/*
 * One chart segment's title, percentage, count, y-axis value, colour and underlying entity ids, as
 * immutable data.
 */
package org.welvitra.diary.core.presentation.communication.renderData

data class RDChartSegmentData(
        val title: String,
        val percentage: RDPercentage,
        val count: Int,
        val underlyingValue: RDYAxisValue,
        val underlyingEntityIds: List<String>,
        val color: RDColor 
)
