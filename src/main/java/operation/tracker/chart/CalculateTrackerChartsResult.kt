/*
 * Pairs the top calendar chart with the tracker's other charts.
 */
package operation.tracker.chart

import entity.support.chart.LoadChartResult

data class CalculateTrackerChartsResult(
        val topCalendarChart: LoadChartResult,
        val charts: List<LoadChartResult>
)
