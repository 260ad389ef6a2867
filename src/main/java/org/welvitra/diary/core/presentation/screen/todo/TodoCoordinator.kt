package org.welvitra.diary.core.presentation.screen.todo

import com.badoo.reaktive.maybe.asSingleOrError
import com.badoo.reaktive.single.subscribe
import com.badoo.reaktive.single.threadLocal
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.component.architecture.BaseCoordinator
import org.welvitra.diary.core.component.architecture.ToFinishView
import org.welvitra.diary.core.data.repository.TodoRepository
import org.welvitra.diary.core.entity.toItem
import org.welvitra.diary.core.extensionFunction.subscribeThreadLocal
import org.welvitra.diary.core.presentation.screen.todoSectionsTimeline.TodoSectionsTimelineCoordinator

class TodoCoordinator(
        val todoSectionsTimelineCoordinator: TodoSectionsTimelineCoordinator,
        info: Companion.Info,
        todoRepository: TodoRepository,
        viewState: TodoViewState,
        eventComposer: TodoEventComposer,
        resultComposer: TodoResultComposer
): BaseCoordinator<TodoViewState, TodoEvent, TodoEventComposer>("Todo", viewState, eventComposer, resultComposer) {
    companion object {
        data class Info(val todoId: String)
    }

    init {
        // Started before the load below, whose success path fires events.
        startEventEmission()
        disposeOnDestroy(
                todoRepository.getLocalItem(info.todoId).asSingleOrError().threadLocal().subscribe(
                onError = {
                    fireResult(ToFinishView)
                },
                onSuccess = { todo ->
                    fireResult(GotTodo(todo))
                    fireEvent(LoadPhotosEvent)
                    fireEvent(CheckAndDownloadMissingPhotosEvent)
                    disposeOnDestroy(
                            EventBus.onSingleItemUpdated(todo.toItem()).subscribeThreadLocal {
                                fireEvent(DataChangedEvent)
                                fireEvent(LoadPhotosEvent)
                            }
                    )
                }
        ))

        todoSectionsTimelineCoordinator.onTodoSectionsUpdated {
            fireResult(TodoSectionsSizeChanged(it.size))
        }
    }

    override fun destroy() {
        // The injected timeline coordinator is destroyed here, before the base class teardown
        // runs.
        todoSectionsTimelineCoordinator.destroy()
        super.destroy()
    }

}
