package org.welvitra.diary.core.presentation.screen.todoSectionsTimeline

import org.welvitra.diary.appcore.entity.support.TodoModel
import org.welvitra.diary.appcore.entity.support.TodoSectionModel
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.component.architecture.BaseCoordinator
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.extensionFunction.debounceMillisMain
import org.welvitra.diary.core.extensionFunction.subscribeThreadLocal

class TodoSectionsTimelineCoordinator(repositories: Repositories,
                                      viewState: TodoSectionsTimelineViewState,
                                      eventComposer: TodoSectionsTimelineEventComposer,
                                      resultComposer: TodoSectionsTimelineResultComposer) : BaseCoordinator<TodoSectionsTimelineViewState, TodoSectionsTimelineEvent, TodoSectionsTimelineEventComposer>("TodoSectionsTimeline", viewState, eventComposer, resultComposer) {

    init {
        startEventEmission()

        fireEvent(QueryEvent)

        // disposeOnDestroy ties this subscription to the coordinator's lifetime, and the 100 ms
        // debounce folds a burst of database updates into one QueryEvent.
        disposeOnDestroy(EventBus.onDatabasesUpdated(TodoSectionModel, TodoModel).debounceMillisMain(100).subscribeThreadLocal {
            fireEvent(QueryEvent)
        })
    }

    fun onTodoSectionsUpdated(action: (List<TodoSectionTimeline>) -> Unit) {
        listenToResult {
            // Any other result type, such as a failed query, is dropped, so action only ever
            // receives a built list.
            if (it is TodoSectionsTimelineUseCase.Query.Success)
                action(it.result)
        }
    }
}
