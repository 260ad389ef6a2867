/*
 * Defines a calendar screen controller that leaves state, coordination and event handling to its
 * base class and adds only UI-event conversion and state serialisation. Instances are made through
 * newInstance, which builds a CalendarKodeinProvider container for the requested date and resolves
 * the controller from it.
 */
package app.ixbetro.ixbetro.screen.calendar

import app.ixbetro.ixbetro.communication.ViewControllerInfo
import app.ixbetro.ixbetro.communication.renderData.toRD
import app.ixbetro.ixbetro.generated.toMap
import app.ixbetro.ixbetro.screen.base.BaseKodeinViewController
import org.welvitra.diary.appcore.presentation.feature.todosOfTheDay.TodosOfTheDayViewController
import org.welvitra.diary.appcore.presentation.screen.calendar.CalendarCoordinator
import org.welvitra.diary.appcore.presentation.screen.calendar.CalendarEvent
import org.welvitra.diary.appcore.presentation.screen.calendar.CalendarStringsHelper
import org.welvitra.diary.appcore.presentation.screen.calendar.CalendarViewState
import org.welvitra.diary.core.presentation.communication.UIEvent
import org.welvitra.diary.core.presentation.screen.timeline.TimelineViewController
import org.kodein.di.DirectDI
import org.kodein.di.instance

/**
 * The two instance() arguments are resolved from the calendar container by the base constructor's
 * parameter types, so they receive that container's singletons.
 */
class CalendarViewController(override val viewId: String, val todosOfTheDayViewController: TodosOfTheDayViewController, val timelineViewController: TimelineViewController, injector: DirectDI): BaseKodeinViewController<CalendarViewState, CalendarCoordinator, CalendarEvent>(
        injector.instance(),
        injector.instance(),
        injector) {

    override fun convertToEvent(uiEvent: UIEvent): CalendarEvent {
        return CalendarStringsHelper.toEvent(uiEvent)
    }

    /**
     * Serialises in two steps: the state becomes render data via toRD, then a key-value map.
     */
    override fun CalendarViewState.toMap(): Map<String, Any?> {
        return toRD().toMap()
    }

    companion object {
        fun newInstance(viewsScopeInjector: DirectDI, info: ViewControllerInfo): CalendarViewController {
            val viewId = info.viewId
            // Throws NullPointerException when the info carries no date under the key "date".
            val date = info.getDateTimeDate("date")!!
            // Each call builds a new container, so each controller gets its own state, coordinator
            // and sub-controllers.
            return CalendarKodeinProvider(viewId, viewsScopeInjector, date).kodein.instance()
        }
    }
}
