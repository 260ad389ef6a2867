/*
 * Models a chart load as success, empty or error, each exposing an id and title.
 */
package entity.support.chart

sealed class LoadChartResult(open val id: String, open val title: String) {
    /**
     * Takes its id and title from the chart.
     */
    data class Success(val chart: ChartData): LoadChartResult(chart.id, chart.title)
    data class Empty(override val id: String, override val title: String): LoadChartResult(id, title)
    data class Error(override val id: String, override val title: String, val message: String): LoadChartResult(id, title)
}
