package app.ixbetro.ixbetro.screen.planning

import app.ixbetro.ixbetro.communication.ViewControllerInfo
import app.ixbetro.ixbetro.communication.getEntity
import app.ixbetro.ixbetro.communication.renderData.toRD
import app.ixbetro.ixbetro.generated.toMap
import app.ixbetro.ixbetro.screen.base.BaseKodeinViewController
import app.ixbetro.ixbetro.screen.notesList.NotesListViewController
import app.ixbetro.ixbetro.screen.planningCalendar.PlanningCalendarViewController
import org.welvitra.diary.appcore.extensionFunction.toItem
import org.welvitra.diary.appcore.presentation.feature.todosOfTheDay.TodosOfTheDayViewController
import org.welvitra.diary.appcore.presentation.screen.planning.PlanningCoordinator
import org.welvitra.diary.appcore.presentation.screen.planning.PlanningEvent
import org.welvitra.diary.appcore.presentation.screen.planning.PlanningStringsHelper
import org.welvitra.diary.appcore.presentation.screen.planning.PlanningViewState
import org.welvitra.diary.core.presentation.communication.UIEvent
import org.kodein.di.DirectDI
import org.kodein.di.instance

class PlanningViewController(override val viewId: String,
                             val notesListViewController: NotesListViewController,
                             val planningCalendarViewController: PlanningCalendarViewController,
                             val todosOfTheDayViewController: TodosOfTheDayViewController,
                             injector: DirectDI): BaseKodeinViewController<PlanningViewState, PlanningCoordinator, PlanningEvent>(injector.instance(), injector.instance(), injector) {
    /**
     * Delegates the whole UI-event-to-planning-event mapping to PlanningStringsHelper, so new
     * events are added there, not here.
     */
    override fun convertToEvent(uiEvent: UIEvent): PlanningEvent {
        return PlanningStringsHelper.toEvent(uiEvent)
    }

    /**
     * Converts state in two steps: first to render data, then to a plain map.
     */
    override fun PlanningViewState.toMap(): Map<String, Any?> {
        return toRD().toMap()
    }

    companion object {
        fun newInstance(viewsScopeInjector: DirectDI, info: ViewControllerInfo): PlanningViewController {
            // Reads the optional "container" entity from the params; it may be null.
            val entity = info.params.getEntity("container")
            // The item may be null when no container was passed, and the provider receives that
            // null.
            val i = PlanningKodeinProvider(info.viewId, viewsScopeInjector, entity?.toItem()).kodein
            return i.instance<PlanningViewController>()
        }
    }
}
