/*
 * Child controller for the planning calendar, tied to its parent screen by id and registered under
 * the fixed name "PlanningCalendar". Its state, coordinator and event types come from the shared
 * planning-calendar presentation package, and the coordinator is resolved from the injector. UI
 * events and outgoing state are converted the same way as in the parent planning controller.
 */
package app.ixbetro.ixbetro.screen.planningCalendar

import app.ixbetro.ixbetro.communication.renderData.toRD
import app.ixbetro.ixbetro.generated.toMap
import app.ixbetro.ixbetro.screen.base.BaseKodeinViewControllerChild
import org.welvitra.diary.appcore.presentation.screen.planningCalendar.PlanningCalendarCoordinator
import org.welvitra.diary.appcore.presentation.screen.planningCalendar.PlanningCalendarEvent
import org.welvitra.diary.appcore.presentation.screen.planningCalendar.PlanningCalendarStringsHelper
import org.welvitra.diary.appcore.presentation.screen.planningCalendar.PlanningCalendarViewState
import org.welvitra.diary.core.presentation.communication.UIEvent
import org.kodein.di.DirectDI
import org.kodein.di.instance

class PlanningCalendarViewController(parentScreenId: String,
                                     injector: DirectDI): BaseKodeinViewControllerChild<PlanningCalendarViewState, PlanningCalendarCoordinator, PlanningCalendarEvent>(injector.instance(), injector.instance(), parentScreenId, "PlanningCalendar", injector) {

    /**
     * Runs once the base-class constructor has finished, so the lifecycle is set up with the fully
     * built base state.
     */
    init {
        setupLifecycle()
    }

    override fun convertToEvent(uiEvent: UIEvent): PlanningCalendarEvent {
        return PlanningCalendarStringsHelper.toEvent(uiEvent)
    }

    override fun PlanningCalendarViewState.toMap(): Map<String, Any?> {
        return toRD().toMap()
    }

}
