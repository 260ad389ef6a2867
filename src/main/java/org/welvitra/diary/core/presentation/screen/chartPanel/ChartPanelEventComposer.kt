/*
 * Turns chart panel events into use cases: a LoadEvent becomes one DashboardUseCase.GetChartPanel,
 * built from the view state's embedding and inline configs and from repositories taken from the
 * injector.
 */
package org.welvitra.diary.core.presentation.screen.chartPanel

import business.useCase.DashboardUseCase
import org.welvitra.diary.core.component.architecture.EventComposer
import org.welvitra.diary.core.component.architecture.UseCase
import org.kodein.di.DirectDI
import utils.getRepositories

class ChartPanelEventComposer(
    val viewState: ChartPanelViewState,
    val injector: DirectDI,
) : EventComposer<ChartPanelEvent> {
    override fun toUseCase(event: ChartPanelEvent): List<UseCase> {

        // Adding a ChartPanelEvent subclass breaks compilation until it is mapped here.
        return when (event) {
            is LoadEvent -> listOf(DashboardUseCase.GetChartPanel(viewState.embedding, viewState.inlineConfigs, injector.getRepositories()))
        }
    }
}
