/*
 * Result of loading a chart, as sent to rendering; every variant carries the chart's id and title,
 * so a failed or empty chart can still be labelled.
 */
package presentation.communication.renderData

sealed class RDLoadChartResult(open val id: String, open val title: String) {
    /**
     * Only this variant holds chart data.
     */
    data class Success(val chart: RDChartData, override val id: String, override val title: String): RDLoadChartResult(id, title)
    data class Error(override val id: String, override val title: String, val message: String): RDLoadChartResult(id, title)
    data class Empty(override val id: String, override val title: String): RDLoadChartResult(id, title)
}
