/*
 * Maps ChartSegmentData to RDChartSegmentData, copying title, count and entity ids and converting
 * percentage, y-axis value and colour with their own toRD() functions.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import entity.support.tracker.ChartSegmentData

fun ChartSegmentData.toRD(): RDChartSegmentData = RDChartSegmentData(
        title = title,
        percentage = percentage.toRD(),
        count = count,
        underlyingValue = underlyingValue.toRD(),
        underlyingEntityIds = underlyingEntityIds,
        color = color.toRD()
)
