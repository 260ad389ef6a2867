/*
 * Wires up the recurring planner item notice screen. The base controller gets its view state and
 * coordinator from the Kodein injector. newInstance builds that injector by extending the given
 * one with a module made from the screen's id and decoded configs.
 */
package org.welvitra.diary.core.presentation.screen.recurringPlannerItemNotice

import app.ixbetro.ixbetro.screen.base.BaseKodeinViewController
import org.welvitra.diary.core.presentation.communication.ViewControllerInfo
import org.kodein.di.DirectDI
import org.kodein.di.instance
import presentation.communication.ViewControllerId
import presentation.communication.configs.RecurringPlannerItemNoticeConfigs
import utils.extend

class RecurringPlannerItemNoticeViewController(
    override val id: ViewControllerId,
    parentViewId: ViewControllerId?,
    injector: DirectDI,
) : BaseKodeinViewController<RecurringPlannerItemNoticeViewState, RecurringPlannerItemNoticeCoordinator, RecurringPlannerItemNoticeEvent>(
    injector.instance<RecurringPlannerItemNoticeViewState>(),
    injector.instance<RecurringPlannerItemNoticeCoordinator>(),
    injector,
    parentViewControllerId = parentViewId
) {

    override fun RecurringPlannerItemNoticeViewState.toMap(): Map<String, Any?> {
        // State is converted through toRD() first, so the map's keys come from that form and not
        // from the state's own fields.
        return toRD().toMap()
    }

    companion object {
        fun newInstance(info: ViewControllerInfo, injector: DirectDI): RecurringPlannerItemNoticeViewController {
            val configs = info.getConfigs(RecurringPlannerItemNoticeConfigs.serializer())
            val id: ViewControllerId = info.id
            // The controller is then resolved from this extended injector, so the module's
            // bindings supply its dependencies.
            val di = RecurringPlannerItemNoticeModule(id, configs).module.extend(injector)
            return di.instance<RecurringPlannerItemNoticeViewController>()
        }
    }
}
