/*
 * Groups mood results: a line time series, a pie chart, and a list of feel counts.
 */
package business.data.statistics

import entity.support.chart.ChartData

data class MoodStatistics(
        val moodLevel: ChartData.TimeSeries.Line,
        val moodsDistribution: ChartData.Pie,
        val feelsDistribution: List<FeelDistribution>
)
