/*
 * Holds the chart panel's input, either an embedding string or inline chart configs, plus the UI
 * configs and chart results once they load.
 */
package org.welvitra.diary.core.presentation.screen.chartPanel

import entity.support.chart.LoadChartResult
import entity.support.embedding.PanelConfigs
import entity.support.ui.UIPanelConfigs
import org.welvitra.diary.core.component.architecture.ViewState

class ChartPanelViewState(
        val embedding: String?,
        val inlineConfigs: PanelConfigs.Chart? = null,
        var uiConfigs: UIPanelConfigs.Chart? = null,
        var chartResults: List<LoadChartResult>? = null
) : ViewState() {
    /**
     * Mutates this instance, requests a re-render and returns the same object rather than a copy.
     */
    fun gotChartResults(uiConfigs: UIPanelConfigs.Chart, chartResults: List<LoadChartResult>): ChartPanelViewState {
        this.uiConfigs = uiConfigs
        this.chartResults = chartResults
        renderContent()
        return this
    }
}
