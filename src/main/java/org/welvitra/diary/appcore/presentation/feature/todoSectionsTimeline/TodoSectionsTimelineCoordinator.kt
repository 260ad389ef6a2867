package org.welvitra.diary.appcore.presentation.feature.todoSectionsTimeline

import io.reactivex.Observable
import org.welvitra.diary.appcore.architecture.BaseCoordinator
import org.welvitra.diary.appcore.data.repository.Repositories
import org.welvitra.diary.appcore.entity.support.TodoModel
import org.welvitra.diary.appcore.entity.support.TodoSectionModel
import org.welvitra.diary.appcore.architecture.EventBus
import org.welvitra.diary.appcore.extensionFunction.debounceMillis

class TodoSectionsTimelineCoordinator(repositories: Repositories,
                                      viewState: TodoSectionsTimelineViewState,
                                      eventComposer: TodoSectionsTimelineEventComposer,
                                      resultComposer: TodoSectionsTimelineResultComposer)
    : BaseCoordinator<
        TodoSectionsTimelineViewState,
        TodoSectionsTimelineEvent,
        TodoSectionsTimelineEventComposer>
    (viewState, eventComposer, resultComposer)
{

    init {
        coordinateDataStreamAndStartEventEmission()
        fireEvent(QueryEvent)

        // Updates that arrive within 100 ms of each other lead to a single re-query.
        val disposable = EventBus.onDatabasesUpdated(TodoSectionModel, TodoModel)
            .debounceMillis(100)
            .subscribe { fireEvent(QueryEvent) }
        // The subscription is disposed when the coordinator is destroyed.
        disposeOnDestroy(disposable)
    }

    /**
     * Selects Success results by class, then unwraps each one into its row list with
     * ResultListMapper.
     */
    fun onTodoSectionsUpdated(): Observable<List<TodoSectionTimeline>> = observeForResult(TodoSectionsTimelineUseCase.Query.Success::class.java)
            .map(ResultListMapper)
}
