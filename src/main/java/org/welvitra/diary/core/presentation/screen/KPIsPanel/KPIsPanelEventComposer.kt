/*
 * Maps KPIs panel events to use cases. A LoadEvent becomes one DashboardUseCase.GetKPIsPanel,
 * built from the view state's embedding and repositories resolved through the injector.
 */
package org.welvitra.diary.core.presentation.screen.KPIsPanel

import business.useCase.DashboardUseCase

import org.welvitra.diary.core.component.architecture.EventComposer
import org.welvitra.diary.core.component.architecture.UseCase
import org.kodein.di.DirectDI

import utils.getRepositories

class KPIsPanelEventComposer(
    val viewState: KPIsPanelViewState,
    val injector: DirectDI
) : EventComposer<KPIsPanelEvent> {
    override fun toUseCase(event: KPIsPanelEvent): List<UseCase> {
        // This when covers every subtype of the sealed event class, so a new event type needs a
        // branch here.
        return when (event) {
            LoadEvent -> {
                listOf(
                    DashboardUseCase.GetKPIsPanel(viewState.embedding, getRepositories(injector))
                )
            }
        }
    }
}
