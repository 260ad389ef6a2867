/*
 * Folds use-case results into the chart panel state: a chart-panel success stores its UI configs
 * and chart results, and any other result goes to the base composer.
 */
package org.welvitra.diary.core.presentation.screen.chartPanel

import business.useCase.DashboardUseCase
import component.architecture.UseCaseResult
import org.welvitra.diary.core.component.architecture.BaseResultComposer

class ChartPanelResultComposer(viewState: ChartPanelViewState): BaseResultComposer<ChartPanelViewState>(viewState) {
    override fun updateState(result: UseCaseResult, state: ChartPanelViewState): ChartPanelViewState {
        return when (result) {
            is DashboardUseCase.GetChartPanel.Success -> {
                // Updates the given state in place and returns that same instance.
                state
                        .gotChartResults(result.uiConfigs, result.chartResults)
            }
            else -> super.updateState(result, state)
        }
    }
}
