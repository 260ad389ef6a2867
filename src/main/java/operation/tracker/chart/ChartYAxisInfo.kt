/*
 * Holds the y-axis bounds, the step and the tick labels from getChartYAxisInfo.
 */
package operation.tracker.chart

data class ChartYAxisInfo(
        val min: Double,
        val max: Double,
        val step: Double,
        val labels: Map<String, String>
)
