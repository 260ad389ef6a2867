/*
 * Builds the days planner screen controller. Its view state and coordinator are resolved from the
 * injector. Its state is exposed as a string-keyed map by converting it first to render data and
 * then to a map.
 */
package org.welvitra.diary.core.presentation.screen.daysPlanner

import app.ixbetro.ixbetro.screen.base.BaseKodeinViewController
import org.welvitra.diary.core.presentation.communication.ViewControllerInfo
import org.kodein.di.DirectDI
import org.kodein.di.instance
import presentation.communication.ViewControllerId
import utils.extend

class DaysPlannerViewController(override val id: ViewControllerId, parentViewId: ViewControllerId?, injector: DirectDI): BaseKodeinViewController<DaysPlannerViewState, DaysPlannerCoordinator, DaysPlannerEvent>(
    viewState = injector.instance(),
    coordinator = injector.instance(),
    injector = injector,
    parentViewControllerId = parentViewId
){

    override fun DaysPlannerViewState.toMap(): Map<String, Any?> {
        return toRD().toMap()
    }

    companion object {
        fun newInstance(info: ViewControllerInfo, injector: DirectDI): DaysPlannerViewController {
            val module = DaysPlannerModule(info.id, info.parent)
            // Builds a module from the info's id and parent, extends the given injector with it,
            // then resolves the controller from the extended injector.
            return module.module.extend(injector).instance()
        }
    }

}
