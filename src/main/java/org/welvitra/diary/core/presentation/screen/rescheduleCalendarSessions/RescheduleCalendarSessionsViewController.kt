/*
 * Creates the reschedule screen's view controller through Kodein DI. newInstance reads the id, the
 * parent and the isForToday flag from the controller info, builds a module around them, and
 * resolves the controller from the extended injector. That injector then supplies the controller's
 * two constructor dependencies by their expected types.
 */
package org.welvitra.diary.core.presentation.screen.rescheduleCalendarSessions

import app.ixbetro.ixbetro.screen.base.BaseKodeinViewController
import org.welvitra.diary.core.presentation.communication.ViewControllerInfo
import org.kodein.di.DirectDI
import org.kodein.di.instance
import presentation.communication.ViewControllerId
import utils.extend

class RescheduleCalendarSessionsViewController constructor(
        override val id: ViewControllerId,
        parentViewControllerId: ViewControllerId?,
        injector: DirectDI
): BaseKodeinViewController<RescheduleCalendarSessionsViewState, RescheduleCalendarSessionsCoordinator, RescheduleCalendarSessionsEvent>(
        injector.directDI.instance(),
        injector.directDI.instance(),
        injector,
        parentViewControllerId = parentViewControllerId
) {
    /**
     * The state is first converted with toRD, so the map's contents are decided by that form's own
     * toMap.
     */
    override fun RescheduleCalendarSessionsViewState.toMap(): Map<String, Any?> {
        return toRD().toMap()
    }

    companion object {
        fun newInstance(info: ViewControllerInfo, injector: DirectDI): RescheduleCalendarSessionsViewController {
            val id = info.id
            val parent = info.parent
            val isForToday = info.getBoolean("isForToday")

            // A new module is built on each call with this id, parent and flag, and the controller
            // is resolved from the injector extended by it.
            val module = RescheduleCalendarSessionsModule(id, parent, isForToday).module
            return module.extend(injector).directDI.instance()
        }
    }
}
