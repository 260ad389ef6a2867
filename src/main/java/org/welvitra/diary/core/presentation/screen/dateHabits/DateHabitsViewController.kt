/*
 * Defines the view controller for the date-habits screen. It is created from a ViewControllerInfo
 * through its own DI module and serializes its view state to a map.
 */
package org.welvitra.diary.core.presentation.screen.dateHabits

import app.ixbetro.ixbetro.screen.base.BaseKodeinViewController
import org.welvitra.diary.core.presentation.communication.ViewControllerInfo
import org.kodein.di.DirectDI
import org.kodein.di.instance
import presentation.communication.ViewControllerId
import utils.extend

class DateHabitsViewController(
    override val id: ViewControllerId,
    parentViewControllerId: ViewControllerId?,
    injector: DirectDI
): BaseKodeinViewController<DateHabitsViewState, DateHabitsCoordinator, DateHabitsEvent>(
    viewState = injector.instance<DateHabitsViewState>(),
    coordinator = injector.instance(),
    injector = injector,
    parentViewControllerId = parentViewControllerId
) {

    companion object {
        fun newInstance(info: ViewControllerInfo, injector: DirectDI): DateHabitsViewController {
            // Reads the optional date, the filter and the loadAll flag from info. It then merges
            // the screen module with the caller's injector, so the controller and its dependencies
            // resolve from one container.
            val directDI = DateHabitsModule(
                viewControllerId = info.id,
                parentViewControllerId = info.parent,
                date = info.getDateTimeDateSerializable("date")?.toDateTimeDate(),
                filter = info.getFilter(),
                loadAll = info.getBoolean("loadAll")
            ).module.extend(injector).directDI
            // The return type makes this resolve the singleton DateHabitsViewController binding.
            // That binding constructs the controller with the same directDI.
            return directDI.instance()
        }
    }

    /**
     * Converts the state with toRD first, then takes that object's map.
     */
    override fun DateHabitsViewState.toMap(): Map<String, Any?> = toRD().toMap()
}
