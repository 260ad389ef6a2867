/*
 * Declares the screen's view controller and a factory that creates it through a module built anew
 * on each call.
 */
package org.welvitra.diary.core.presentation.screen.reschedulePlannerItems

import app.ixbetro.ixbetro.screen.base.BaseKodeinViewController

import org.welvitra.diary.core.presentation.communication.ViewControllerInfo
import org.kodein.di.DirectDI
import org.kodein.di.instance

import presentation.communication.ViewControllerId

import utils.extend

class ReschedulePlannerItemsViewController(override val id: ViewControllerId, parentViewControllerId: ViewControllerId?, injector: DirectDI) :
        BaseKodeinViewController<ReschedulePlannerItemsViewState, ReschedulePlannerItemsCoordinator, ReschedulePlannerItemsEvent>(
        injector.directDI.instance(), injector.directDI.instance(), injector, parentViewControllerId = parentViewControllerId) {

    /**
     * Turns state into a map by converting it with toRD first, then taking that result's map form.
     */
    override fun ReschedulePlannerItemsViewState.toMap(): Map<String, Any?> {
        return this.toRD().toMap()
    }

    companion object {
        /**
         * Reads isForToday from info, extends the given injector with the new module and resolves
         * the controller from it, so construction goes through the module's singleton binding.
         */
        fun newInstance(info: ViewControllerInfo, injector: DirectDI): ReschedulePlannerItemsViewController =
                ReschedulePlannerItemsModule(info.id, info.parent, info.getBoolean("isForToday")).module.extend(injector).directDI.instance()
    }
}
