/*
 * Maps ChartGroup to RDChartGroup: non-null charts are converted and cast to their RDChartData
 * subtype (a mismatched subtype throws ClassCastException), and null charts stay null.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import entity.support.tracker.ChartGroup

fun ChartGroup.toRD(): RDChartGroup = RDChartGroup(
        underlyingId = underlyingId,
        title = title,
        barChart = barChart?.toRD() as RDChartData.BarChart?,
        pieChart = pieChart?.toRD() as RDChartData.PieChart?
)
