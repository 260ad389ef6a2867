/*
 * Screen controller for the planner section. It is built through a DI module bound to a
 * view-controller id and an item, and it hands its state to the renderer as a map built from the
 * render-data form.
 */
package org.welvitra.diary.core.presentation.screen.plannerSection

import app.ixbetro.ixbetro.screen.base.BaseKodeinViewController
import org.welvitra.diary.core.presentation.communication.ViewControllerInfo
import org.kodein.di.DirectDI
import org.kodein.di.instance
import presentation.communication.ViewControllerId
import utils.extend

class PlannerSectionViewController(override val id: ViewControllerId, parentViewId: ViewControllerId?, injector: DirectDI): BaseKodeinViewController<PlannerSectionViewState, PlannerSectionCoordinator, PlannerSectionEvent>(injector.instance(), injector.instance(), injector = injector, parentViewControllerId = parentViewId) {
    override fun PlannerSectionViewState.toMap(): Map<String, Any?> {
        return toRD().toMap()
    }

    companion object {
        fun newInstance (info: ViewControllerInfo, injector: DirectDI): PlannerSectionViewController {
            // Throws a NullPointerException when info holds no "entity" item. The controller is
            // resolved from the module's bindings layered over the given injector.
            return PlannerSectionModule(info.id, info.getItemSerializable("entity")!!.toItem()).module.extend(injector).instance()
        }
    }
}
