package app.ixbetro.ixbetro.screen.todosOfTheDay

import org.welvitra.diary.core.presentation.communication.UIEvent
import app.ixbetro.ixbetro.communication.Communication
import app.ixbetro.ixbetro.communication.renderData.toRD
import app.ixbetro.ixbetro.generated.toMap
import app.ixbetro.ixbetro.screen.base.BaseViewControllerChild

import org.welvitra.diary.appcore.presentation.feature.todosOfTheDay.TodosOfTheDayCoordinator
import org.welvitra.diary.appcore.presentation.feature.todosOfTheDay.TodosOfTheDayEvent
import org.welvitra.diary.appcore.presentation.feature.todosOfTheDay.TodosOfTheDayStringsHelper
import org.welvitra.diary.appcore.presentation.feature.todosOfTheDay.TodosOfTheDayViewState

class TodosOfTheDayViewController(
        screenId: String,
        viewState: TodosOfTheDayViewState,
        coordinator: TodosOfTheDayCoordinator,
        communication: Communication
): BaseViewControllerChild<TodosOfTheDayViewState, TodosOfTheDayCoordinator, TodosOfTheDayEvent>(
        viewState,
        coordinator,
        screenId,
        communication) {

    init {
        // Runs once during construction, after the base class constructor has finished.
        setupLifecycle()
    }

    override fun convertToEvent(uiEvent: UIEvent): TodosOfTheDayEvent {
        // Event mapping is left entirely to the helper.
        return TodosOfTheDayStringsHelper.toEvent(uiEvent)
    }

    override fun TodosOfTheDayViewState.toMap(): Map<String, Any?> {
        // The state is first converted to its render-data form, and that form is then turned into
        // the string-keyed map.
        return toRD().toMap()
    }
}
