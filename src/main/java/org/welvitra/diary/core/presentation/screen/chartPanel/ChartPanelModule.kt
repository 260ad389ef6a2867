/*
 * Carries one chart panel's identifiers and inputs and builds a Kodein module that binds its view
 * state, coordinator and view controller as singletons.
 */
package org.welvitra.diary.core.presentation.screen.chartPanel

import entity.support.embedding.PanelConfigs
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton
import presentation.communication.ViewControllerId

data class ChartPanelModule(
    val viewControllerId: ViewControllerId,
    val parentViewControllerId: ViewControllerId?,
    val embedding: String?,
    val inlineConfigs: PanelConfigs.Chart? = null
) {

    /**
     * Built once at construction, so embedding and inlineConfigs are captured as they were then;
     * both the coordinator and its event composer get the same singleton ChartPanelViewState
     * through instance().
     */
    val module = DI.Module("ChartPanel") {
        bind<ChartPanelViewState>() with singleton { ChartPanelViewState(embedding, inlineConfigs) }

        bind<ChartPanelCoordinator>() with singleton {
            ChartPanelCoordinator(
                instance(),
                ChartPanelEventComposer(instance(), directDI),
                ChartPanelResultComposer(instance())
            )
        }

        bind<ChartPanelViewController>() with singleton {
            ChartPanelViewController(viewControllerId, parentViewControllerId, directDI)
        }
    }
}
