/*
 * Child view controller that pulls its view state and coordinator from the injector and exposes
 * the state to the view as a map.
 */
package org.welvitra.diary.core.presentation.screen.planningCalendar

import app.ixbetro.ixbetro.screen.base.BaseKodeinViewControllerChild
import org.kodein.di.DirectDI
import org.kodein.di.instance

class PlanningCalendarViewController(
        parentScreenId: String,
        injector: DirectDI
) : BaseKodeinViewControllerChild<PlanningCalendarViewState, PlanningCalendarCoordinator, PlanningCalendarEvent>(
        viewState = injector.instance(),
        coordinator = injector.instance(),
        parentScreenId = parentScreenId,
        name = "PlanningCalendar",
        injector = injector
) {
    /**
     * The map is built from toRD, not directly from the state's own properties.
     */
    override fun PlanningCalendarViewState.toMap(): Map<String, Any?> {
        return toRD().toMap()
    }
}
