/*
 * Builds the dependency graph for one panel-configs screen from its ids and starting PanelConfigs.
 * The view state, coordinator and controller are singletons within this module, so everything
 * resolved from one module instance works on the same view state.
 */
package org.welvitra.diary.core.presentation.screen.viewPanelConfigs

import entity.support.embedding.PanelConfigs
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton
import presentation.communication.ViewControllerId

data class ViewPanelConfigsModule(
    val viewControllerId: ViewControllerId,
    val parentViewControllerId: ViewControllerId?,
    val configs: PanelConfigs
) {
    val module: DI.Module = DI.Module("ViewPanelConfigs") {
        bind<ViewPanelConfigsViewState>() with singleton {
            ViewPanelConfigsViewState(
                configs
            )
        }
        bind<ViewPanelConfigsCoordinator>() with singleton {
            // This resolves the singleton bound above. The result composer's instance() resolves
            // that same state, so results land in the object the controller renders.
            val viewState: ViewPanelConfigsViewState = instance()
            val eventComposer: ViewPanelConfigsEventComposer = ViewPanelConfigsEventComposer(instance(), directDI)
            val resultComposer: ViewPanelConfigsResultComposer = ViewPanelConfigsResultComposer(instance())

            ViewPanelConfigsCoordinator(
                viewState = viewState,
                eventComposer = eventComposer,
                resultComposer = resultComposer
            )
        }
        bind<ViewPanelConfigsViewController>() with singleton {
            // The controller gets the same directDI, and its base constructor resolves the view
            // state and coordinator from it.
            ViewPanelConfigsViewController(
                id = viewControllerId,
                parentViewControllerId = parentViewControllerId,
                injector = directDI
            )
        }
    }
}
