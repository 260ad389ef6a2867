/*
 * Maps a chart load result to render data; the success case converts the chart and takes its id
 * and title from it.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import entity.support.chart.LoadChartResult

fun LoadChartResult.toRD(): RDLoadChartResult {
    return when(this) {
        is LoadChartResult.Error -> RDLoadChartResult.Error(id, title, message)
        is LoadChartResult.Success -> RDLoadChartResult.Success(chart.toRD(), chart.id, chart.title)
        is LoadChartResult.Empty -> RDLoadChartResult.Empty(id, title)
    }
}
