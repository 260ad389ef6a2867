package org.welvitra.diary.appcore.presentation.feature.todosOfTheDay

import app.ixbetro.ixbetro.communication.renderData.toRD
import app.ixbetro.ixbetro.generated.toMap
import app.ixbetro.ixbetro.screen.base.BaseKodeinViewControllerChild
import org.welvitra.diary.core.presentation.communication.UIEvent
import org.kodein.type.erased
import org.kodein.di.DirectDI

class TodosOfTheDayViewController(parentScreenId: String, injector: DirectDI): BaseKodeinViewControllerChild<TodosOfTheDayViewState, TodosOfTheDayCoordinator, TodosOfTheDayEvent>(
        injector.directDI.Instance(erased(TodosOfTheDayViewState::class.java), null),
        injector.directDI.Instance(erased(TodosOfTheDayCoordinator::class.java), null),
        parentScreenId, "TodosOfTheDay", injector) {
    init {
        // Runs after the superclass constructor has received the state, coordinator and parent
        // screen id, which the lifecycle setup may depend on.
        setupLifecycle()
    }

    override fun convertToEvent(uiEvent: UIEvent): TodosOfTheDayEvent {
        return TodosOfTheDayStringsHelper.toEvent(uiEvent)
    }

    override fun TodosOfTheDayViewState.toMap(): Map<String, Any?> {
        // State is first turned into its render-data form and only then into a map.
        return this.toRD().toMap()
    }
}
