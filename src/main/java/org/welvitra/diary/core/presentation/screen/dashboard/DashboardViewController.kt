/*
 * Builds the dashboard screen's controller and turns its view state into a map. newInstance layers
 * a DashboardModule onto the given injector and resolves the controller from it, and the
 * constructor then takes its view state and coordinator from that same injector. toMap goes
 * through toRD, so the map follows RDDashboardState.
 */
package org.welvitra.diary.core.presentation.screen.dashboard

import app.ixbetro.ixbetro.screen.base.BaseKodeinViewController
import org.welvitra.diary.core.presentation.communication.ViewControllerInfo
import org.kodein.di.DirectDI
import org.kodein.di.instance
import presentation.communication.ViewControllerId
import serializable.EmbeddingParentSerializable
import utils.extend

class DashboardViewController(
    override val id: ViewControllerId,
    parentViewControllerId: ViewControllerId?,
    injector: DirectDI
) : BaseKodeinViewController<DashboardViewState, DashboardCoordinator, DashboardEvent> (
    viewState = injector.instance(),
    coordinator = injector.instance(),
    injector = injector,
    parentViewControllerId = parentViewControllerId
) {

    override fun DashboardViewState.toMap(): Map<String, Any?> {
        return toRD().toMap()
    }

    companion object {
        /**
         * Needs a "parent" entry in info, or the !! throws NullPointerException.
         */
        fun newInstance(info: ViewControllerInfo, injector: DirectDI): DashboardViewController {
            return DashboardModule(
                info.id,
                info.parent,
                info.getSerializable("parent", EmbeddingParentSerializable.serializer())!!.toEmbeddingParent()
            ).module.extend(injector).instance()
        }
    }
}
