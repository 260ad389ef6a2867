package org.welvitra.diary.appcore.presentation.feature.todosOfRange

import org.welvitra.diary.appcore.architecture.BaseCoordinator
import org.welvitra.diary.appcore.architecture.EventBus
import org.welvitra.diary.appcore.data.repository.Repositories
import org.welvitra.diary.appcore.entity.support.TodoModel
import org.welvitra.diary.appcore.entity.support.TodoSectionModel
import org.welvitra.diary.appcore.extensionFunction.debounceMillis

class TodosOfRangeCoordinator(
        repositories: Repositories,
        viewState: TodosOfRangeViewState,
        eventComposer: TodosOfRangeEventComposer,
        resultComposer: TodosOfRangeResultComposer
) : BaseCoordinator<TodosOfRangeViewState, TodosOfRangeEvent,
        TodosOfRangeEventComposer>(viewState, eventComposer, resultComposer) {

    init {
        // Runs before any fireEvent below, so stream setup comes ahead of the first QueryEvent.
        coordinateDataStreamAndStartEventEmission()
        fireEvent(QueryEvent(viewState.start, viewState.endExclusive))
        // Database updates are debounced by 100 ms, so a burst of updates leads to one re-query.
        // The subscription is released through disposeOnDestroy.
        disposeOnDestroy(
            EventBus.onDatabasesUpdated(TodoSectionModel, TodoModel)
                    .debounceMillis(100)
                    .subscribe {
                        // viewState.start and viewState.endExclusive are read each time this
                        // fires, so the query uses the range as it stands then.
                        fireEvent(QueryEvent(viewState.start, viewState.endExclusive))
                    }
        )
    }

}
