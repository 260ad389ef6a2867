/*
 * Hosts the reorder screen, taking its view state and coordinator from the injector and exposing
 * the state as a map built from its toRD form.
 */
package org.welvitra.diary.core.presentation.screen.reorder

import app.ixbetro.ixbetro.screen.base.BaseKodeinViewController
import org.welvitra.diary.core.presentation.communication.ViewControllerInfo
import org.kodein.di.DirectDI
import org.kodein.di.instance
import presentation.communication.ViewControllerId
import utils.extend

class ReorderViewController(
    override val id: ViewControllerId,
    injector: DirectDI
): BaseKodeinViewController<ReorderViewState, ReorderCoordinator, ReorderEvent>
    (
        viewState = injector.instance(),
        coordinator = injector.instance(),
        injector = injector
) {
    override fun ReorderViewState.toMap(): Map<String, Any?> {
        val rd = toRD()
        return rd.toMap()
    }
    companion object {
        /**
         * Each call builds a new module and container extended onto the views-scope injector, so
         * every controller gets its own singleton state and coordinator.
         */
        fun newInstance(viewsScopeInjector: DirectDI, info: ViewControllerInfo): ReorderViewController {
            return ReorderModule(info.id, viewsScopeInjector, info.getEntityListConfigs()).module.extend(viewsScopeInjector).instance()
        }
    }
}
