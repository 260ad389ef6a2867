/*
 * Controller for the drawer screen, built on the Kodein base class; it renders state by converting
 * it to RDDrawerState and then to a string-keyed map.
 */
package org.welvitra.diary.core.presentation.screen.drawer

import app.ixbetro.ixbetro.screen.base.BaseKodeinViewController
import org.welvitra.diary.core.presentation.communication.ViewControllerInfo
import org.welvitra.diary.core.presentation.screen.dashboard.DashboardViewController
import org.kodein.di.DirectDI
import org.kodein.di.instance
import presentation.communication.ViewControllerId
import utils.extend

class DrawerViewController(
    override val id: ViewControllerId,
    dashboardViewController: DashboardViewController, injector: DirectDI
) : BaseKodeinViewController<DrawerViewState, DrawerCoordinator, DrawerEvent>(
    injector.instance(),
    injector.instance(),
    injector,
    mutableMapOf(dashboardViewController.id to dashboardViewController),
    null
) {

    companion object {
        /**
         * Builds a DrawerModule for this id, extends the given injector with it, and resolves the
         * controller from the result.
         */
        fun newInstance(injector: DirectDI, info: ViewControllerInfo): DrawerViewController {
            val id = info.id
            return DrawerModule(id).module.extend(injector).instance<DrawerViewController>()
        }
    }

    override fun DrawerViewState.toMap(): Map<String, Any?> {
        return toRD().toMap()
    }
}
