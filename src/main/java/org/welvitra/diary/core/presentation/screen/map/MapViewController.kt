/*
 * Map screen controller that takes its view state and coordinator from a DirectDI, plus a factory
 * that builds a per-screen container from MapModule before resolving the controller from it.
 */
package org.welvitra.diary.core.presentation.screen.map

import app.ixbetro.ixbetro.screen.base.BaseKodeinViewController

import org.welvitra.diary.core.presentation.communication.ViewControllerInfo
import org.kodein.di.DirectDI
import org.kodein.di.instance

import presentation.communication.ViewControllerId

import utils.extend

class MapViewController(override val id: ViewControllerId,
                        parentViewControllerId: ViewControllerId?,
                        injector: DirectDI) : BaseKodeinViewController<MapViewState, MapCoordinator, MapEvent>(
        viewState = injector.instance(),
        coordinator = injector.instance(),
        injector = injector,
        parentViewControllerId = parentViewControllerId
){
    /**
     * Flattens the state through its toRD() form into a key-value map for the base controller.
     */
    override fun MapViewState.toMap(): Map<String, Any?> = toRD().toMap()

    companion object {
        // Each call creates a fresh MapModule with the info's id and parent, extends the given
        // injector with it, and resolves the controller singleton from that container.
        fun newInstance(info: ViewControllerInfo, injector: DirectDI): MapViewController =
                MapModule(info.id, info.parent).module.extend(injector).instance()
    }
}
