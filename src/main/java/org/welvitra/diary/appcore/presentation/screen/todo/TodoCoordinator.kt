package org.welvitra.diary.appcore.presentation.screen.todo

import org.welvitra.diary.appcore.architecture.BaseCoordinator
import org.welvitra.diary.appcore.architecture.EventBus
import org.welvitra.diary.appcore.architecture.ToFinishView
import org.welvitra.diary.appcore.data.repository.TodoRepository
import org.welvitra.diary.appcore.extensionFunction.toItem
import org.welvitra.diary.appcore.presentation.feature.todoSectionsTimeline.TodoSectionsTimelineCoordinator

class TodoCoordinator(val todoSectionsTimelineCoordinator: TodoSectionsTimelineCoordinator,
                      info: Companion.Info,
                      todoRepository: TodoRepository,
                      viewState: TodoViewState,
                      eventComposer: TodoEventComposer,
                      resultComposer: TodoResultComposer
) : BaseCoordinator<TodoViewState, TodoEvent, TodoEventComposer>(viewState, eventComposer, resultComposer) {
    companion object {
        data class Info(val todoId: String)
    }

    init {
        coordinateDataStreamAndStartEventEmission()
        // If the lookup comes back empty or fails, the error branch finishes the view.
        disposeOnDestroy(todoRepository.getLocalItem(info.todoId)
                .toSingle()
                .subscribe({ todo ->
                    fireResult(GotTodo(todo))
                    fireEvent(LoadPhotosEvent(todo))
                    fireEvent(CheckAndDownloadMissingPhotosEvent(todo))

                    // reload photos whenever this todo is updated elsewhere
                    disposeOnDestroy(EventBus.onSingleItemUpdated(todo.toItem()).subscribe {
                        fireEvent(DataChangedEvent)
                        fireEvent(LoadPhotosEvent(todo))
                    })
                }, {
                    fireResult(ToFinishView)
                }))

        disposeOnDestroy(todoSectionsTimelineCoordinator.onTodoSectionsUpdated().subscribe {
            // Only the size of the updated section list is forwarded.
            fireResult(TodoSectionsSizeChanged(it.size))
        })

    }

    override fun destroy() {
        // The child coordinator is destroyed before the base class cleanup runs.
        todoSectionsTimelineCoordinator.destroy()
        super.destroy()
    }
}
