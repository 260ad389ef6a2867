package org.welvitra.diary.core.presentation.screen.editTodo

import com.badoo.reaktive.coroutinesinterop.completableFromCoroutine
import com.badoo.reaktive.completable.asSingle
import com.badoo.reaktive.maybe.asSingleOrError
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.observeOn
import com.badoo.reaktive.single.subscribe
import com.badoo.reaktive.single.threadLocal
import org.welvitra.diary.appcore.component.factory.TodoFactory
import org.welvitra.diary.appcore.entity.Todo
import org.welvitra.diary.appcore.entity.support.TodoIntervalType
import org.welvitra.diary.appcore.entity.support.TodoSectionInterval
import org.welvitra.diary.appcore.entity.support.TodoSectionType
import org.welvitra.diary.core.component.DI
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.component.NewItemResourceStorage
import org.welvitra.diary.core.component.architecture.BaseCoordinator
import org.welvitra.diary.core.component.architecture.ToFinishView
import org.welvitra.diary.core.data.FileProvider
import org.welvitra.diary.core.data.NewItemInfo
import org.welvitra.diary.core.data.PhotoInfo
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.entity.toItem
import org.welvitra.diary.core.extensionFunction.debounceMillisMain
import org.welvitra.diary.core.extensionFunction.subscribeThreadLocal
import org.welvitra.diary.core.operation.SaveEntityBasic

/**
 * deserializeFileProvider turns each serialized photo string in newItemInfo into a FileProvider
 * for a PhotoInfo.
 */
class EditTodoCoordinator(val info: Info,
                          val repositories: Repositories,
                          val newItemResourceStorage: NewItemResourceStorage,
                          val deserializeFileProvider: (serialize: String) -> FileProvider,
                          viewState: EditTodoViewState,
                          eventComposer: EditTodoEventComposer,
                          resultComposer: EditTodoResultComposer) : BaseCoordinator<EditTodoViewState, EditTodoEvent, EditTodoEventComposer>("EditTodo", viewState, eventComposer, resultComposer) {

    companion object {
        data class Info(val todoId: String?, val todoSectionType: TodoSectionType, val newItemInfo: NewItemInfo?, val dateStart: Long?) {
            fun isNew(): Boolean = todoId == null
        }
    }

    init {
        val single: Single<Todo> =
            if (info.todoId == null) {
                val intervalType: TodoIntervalType = if (info.dateStart != null) TodoIntervalType.Days else TodoIntervalType.NoSpecify
                val intervalEvery = if (intervalType == TodoIntervalType.NoSpecify) 0 else 1
                TodoFactory.newOneTimeTodo(info.newItemInfo ?: NewItemInfo.empty(),
                    if (info.dateStart != null) DateTimeDate(info.dateStart) else DateTimeDate.today(), info.todoSectionType, TodoSectionInterval(intervalType, intervalEvery), repositories.shouldEncrypt)
                    .let { completableFromCoroutine { SaveEntityBasic(it, repositories).run() }.asSingle(it).observeOn(DI.schedulers.main) }
            }
            else repositories.todos.getLocalItem(info.todoId).asSingleOrError()
        // GotTodo is fired before event emission starts and before photos are loaded.
        single.threadLocal()
            .subscribe(onError = {
                fireResult(ToFinishView)
            },
                onSuccess = { todo: Todo ->
                    fireResult(GotTodo(todo))
                    startEventEmission()
                    fireEvent(LoadPhotosEvent)

                    if (info.isNew()) {
                        // Photos come from both the resource storage and the serialized list in
                        // newItemInfo; for example, 2 stored plus 1 serialized gives 3 photos.
                        val newItems = newItemResourceStorage.queryResourceForUse()
                        val photos = newItems.photos + (info.newItemInfo?.photos ?: listOf()).map { PhotoInfo(deserializeFileProvider(it)) }
                        if (photos.isNotEmpty()) {
                            fireEvent(AddPhotosEvent(photos))
                        }
                    }

                    //reload photos on update
                    EventBus.onSingleItemUpdated(todo.toItem())
                        .debounceMillisMain(200)
                        .subscribeThreadLocal() {
                            // A burst of updates within 200 ms causes only one reload.
                            fireEvent(LoadPhotosEvent)
                        }
                        .disposeOnDestroy()
                })
            .disposeOnDestroy()
    }
}
