/*
 * Holds mood statistics in render form: a level line chart, a mood pie chart and feel
 * distributions.
 */
package org.welvitra.diary.core.presentation.communication.renderData

data class RDMoodData(
    val moodLevel: RDChartData.TimeSeries.Line,
    val moodsDistribution: RDChartData.Pie,
    val feelsDistribution: List<RDFeelDistribution>
)
