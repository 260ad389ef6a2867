/*
 * Wires up the front-page screen as a view controller with two children, a timeline and a
 * dashboard, registered by their ids. It gets its other two base dependencies from the injector
 * and turns its state into a map when asked.
 */
package org.welvitra.diary.core.presentation.screen.frontPage

import app.ixbetro.ixbetro.screen.base.BaseKodeinViewController
import org.welvitra.diary.core.presentation.communication.ViewControllerInfo
import org.welvitra.diary.core.presentation.screen.dashboard.DashboardViewController
import org.welvitra.diary.core.presentation.screen.newTimeline.NewTimelineViewController
import org.kodein.di.DirectDI
import org.kodein.di.instance
import presentation.communication.ViewControllerId
import utils.extend

class FrontPageViewController(
    override val id: ViewControllerId,
    timeline: NewTimelineViewController,
    dashboard: DashboardViewController,
    injector: DirectDI
) : BaseKodeinViewController<FrontPageViewState, FrontPageCoordinator, FrontPageEvent>(
    injector.instance(),
    injector.instance(),
    injector,
    hashMapOf(timeline.id to timeline, dashboard.id to dashboard)
) {

    companion object {
        fun newInstance(injector: DirectDI, info: ViewControllerInfo): FrontPageViewController {
            lateinit var viewController: FrontPageViewController
            val id = info.id
            val module = FrontPageModule(id).module
            // Builds a module for this id, layers it over the given injector and resolves the
            // controller from it, so that module's bindings supply the constructor arguments.
            viewController = module.extend(injector).directDI.instance()
            return viewController
        }
    }

    override fun FrontPageViewState.toMap(): Map<String, Any?> {
        return toRD().toMap()
    }
}
