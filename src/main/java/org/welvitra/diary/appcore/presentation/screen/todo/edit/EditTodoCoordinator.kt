package org.welvitra.diary.appcore.presentation.screen.todo.edit

import io.reactivex.Single
import org.welvitra.diary.appcore.architecture.BaseCoordinator
import org.welvitra.diary.appcore.architecture.EventBus
import org.welvitra.diary.appcore.architecture.ToFinishView
import org.welvitra.diary.appcore.component.DateTimeDate
import org.welvitra.diary.appcore.component.NewItemInfo
import org.welvitra.diary.appcore.component.factory.TodoFactory
import org.welvitra.diary.appcore.data.IdGenerator
import org.welvitra.diary.appcore.data.photo.PhotoInfo
import org.welvitra.diary.appcore.data.repository.Repositories
import org.welvitra.diary.appcore.entity.support.TodoIntervalType
import org.welvitra.diary.appcore.entity.support.TodoSectionInterval
import org.welvitra.diary.appcore.entity.support.TodoSectionType
import org.welvitra.diary.appcore.extensionFunction.debounceMillis
import org.welvitra.diary.appcore.extensionFunction.toItem

class EditTodoCoordinator(val info: Info,
                          val repositories: Repositories,
                          viewState: EditTodoViewState,
                          eventComposer: EditTaskEventComposer,
                          resultComposer: EditTodoResultComposer
) : BaseCoordinator<EditTodoViewState, EditTodoEvent, EditTaskEventComposer>(viewState, eventComposer, resultComposer) {

    init {

        coordinateDataStreams()

        val single = if (info.todoId == null) {
            // With a dateStart the interval is Days with count 1; without one it is NoSpecify with
            // count 0.
            val interval = TodoSectionInterval(info.dateStart?.toLong()?.let { TodoIntervalType.Days }
                    ?: TodoIntervalType.NoSpecify, if ((info.dateStart?.toLong()?.let { TodoIntervalType.Days } ?: TodoIntervalType.NoSpecify) == TodoIntervalType.NoSpecify) 0 else 1)
            // A missing newItemInfo falls back to NewItemInfo.empty() and a missing dateStart to
            // today; repositories must also implement IdGenerator or the cast throws.
            Single.just(TodoFactory.newOneTimeTodo(info.newItemInfo ?: NewItemInfo.empty(),
                    info.dateStart?.let { day -> DateTimeDate(day) } ?: DateTimeDate.today(), info.todoSectionType, interval, repositories as IdGenerator, repositories.encryption))
        } else {
            // Any error from this Single reaches the error handler below, which finishes the view.
            repositories.todos.getLocalItem(info.todoId).toSingle()
        }
        disposeOnDestroy(
                single.subscribe({ todo ->
                    fireResult(GotTodo(todo))
                    startEventEmission()
                    fireEvent(LoadPhotosEvent)
                    if (info.isNew()) {
                        info.newItemInfo?.photos?.takeIf { it.isNotEmpty() }?.let {
                                fireEvent(AddPhotosEvent(it.map { PhotoInfo(it) }))
                        }
                    }
                    // Also disposed with the screen: updates to this item, debounced to 200 ms,
                    // trigger a fresh photo load.
                    disposeOnDestroy(
                            EventBus.onSingleItemUpdated(todo.toItem())
                                    .debounceMillis(200)
                                    .subscribe { fireEvent(LoadPhotosEvent) }
                    )
                }, {
                    fireResult(ToFinishView)
                })
        )

    }

    companion object {
        data class Info(val todoId: String?, val todoSectionType: TodoSectionType, val newItemInfo: NewItemInfo?, val dateStart: Long?) {
            fun isNew() = todoId == null
        }
    }
}
