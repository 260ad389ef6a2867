/*
 * Converts a core chart-loading result into the matching render-data variant.
 */
package presentation.communication.renderData

import entity.support.chart.LoadChartResult

/**
 * For Success, id and title are read from the chart itself; Error and Empty take them from the
 * result.
 */
fun LoadChartResult.toRD(): RDLoadChartResult {
    return when (this) {
        is LoadChartResult.Success -> RDLoadChartResult.Success(chart.toRD(), chart.id, chart.title)
        is LoadChartResult.Error -> RDLoadChartResult.Error(id, title, message)
        is LoadChartResult.Empty -> RDLoadChartResult.Empty(id, title)
    }
}
