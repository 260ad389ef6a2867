/*
 * Screen controller for scheduling a habit; newInstance reads the habit and date from the
 * navigation info, builds a ScheduleHabitModule from them, extends the given injector and resolves
 * the controller there, whose constructor then pulls its view state and coordinator from that
 * injector.
 */
package org.welvitra.diary.core.presentation.screen.scheduleHabit

import app.ixbetro.ixbetro.screen.base.BaseKodeinViewController
import org.welvitra.diary.core.presentation.communication.ViewControllerInfo
import org.kodein.di.DirectDI
import org.kodein.di.instance
import presentation.communication.ViewControllerId
import utils.extend

class ScheduleHabitViewController(
    override val id: ViewControllerId,
    parentViewId: ViewControllerId? = null,
    injector: DirectDI
): BaseKodeinViewController<ScheduleHabitViewState, ScheduleHabitCoordinator, ScheduleHabitEvent>(
    viewState = injector.instance(),
    coordinator = injector.instance(),
    injector = injector,
    parentViewControllerId = parentViewId
) {

    companion object {
        fun newInstance(info: ViewControllerInfo, injector: DirectDI): ScheduleHabitViewController {
            val id = info.id
            // The habit value is read from the "id" parameter, not a "habit" key.
            val habit = info.getStringParams("id")
            // The !! throws when the info has no "date" entry, so callers must supply it.
            val dateTimeDate = info.getDateTimeDateSerializable("date")!!.toDateTimeDate()
            return ScheduleHabitModule(id, habit, dateTimeDate).module.extend(injector).instance()
        }
    }

    override fun ScheduleHabitViewState.toMap(): Map<String, Any?> = toRD().toMap()
}
