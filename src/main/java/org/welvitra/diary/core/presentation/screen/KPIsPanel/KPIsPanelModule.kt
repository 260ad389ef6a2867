/*
 * Assembles a Kodein module for one KPIs panel, binding its view state, coordinator and view
 * controller as singletons so every lookup inside that container yields the same view state
 * object.
 */
package org.welvitra.diary.core.presentation.screen.KPIsPanel

import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton

import presentation.communication.ViewControllerId

data class KPIsPanelModule(
        val viewControllerId: ViewControllerId,
        val parentViewControllerId: ViewControllerId?,
        val embedding: String
) {

    val module = DI.Module(name = "KPIsPanel") {
        bind<KPIsPanelViewState>() with singleton {
            KPIsPanelViewState(embedding = embedding)
        }
        bind<KPIsPanelCoordinator>() with singleton {
            // The coordinator and both composers receive that one view state; the event composer
            // also gets the container's directDI.
            KPIsPanelCoordinator(viewState = instance(), eventComposer = KPIsPanelEventComposer(viewState = instance(), injector = directDI), resultComposer = KPIsPanelResultComposer(viewState = instance()))
        }
        bind<KPIsPanelViewController>() with singleton {
            KPIsPanelViewController(id = viewControllerId, parentViewControllerId = parentViewControllerId, injector = directDI)
        }
    }

}
