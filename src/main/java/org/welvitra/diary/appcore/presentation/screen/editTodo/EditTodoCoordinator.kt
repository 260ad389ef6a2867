package org.welvitra.diary.appcore.presentation.screen.editTodo

import com.badoo.reaktive.completable.asSingle
import com.badoo.reaktive.maybe.asSingleOrError
import com.badoo.reaktive.single.subscribe
import org.welvitra.diary.appcore.architecture.BaseCoordinator
import org.welvitra.diary.appcore.architecture.ToFinishView
import org.welvitra.diary.appcore.business.operation.SaveEntityBasic
import org.welvitra.diary.appcore.component.factory.TodoFactory
import org.welvitra.diary.appcore.entity.support.TodoIntervalType
import org.welvitra.diary.appcore.entity.support.TodoSectionInterval
import org.welvitra.diary.appcore.entity.support.TodoSectionType
import org.welvitra.diary.core.entity.toItem
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.component.NewItemResourceStorage
import org.welvitra.diary.core.data.NewItemInfo
import org.welvitra.diary.core.data.PhotoInfo
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.extensionFunction.debounceMillisMain
import org.welvitra.diary.core.extensionFunction.subscribeThreadLocal

class EditTodoCoordinator(
        val info: Info,
        val repositories: Repositories,
        val newItemResourceStorage: NewItemResourceStorage,
        viewState: EditTodoViewState,
        eventComposer: EditTodoEventComposer,
        resultComposer: EditTodoResultComposer
) : BaseCoordinator<EditTodoViewState, EditTodoEvent, EditTodoEventComposer>("EditTodo", viewState, eventComposer, resultComposer) {

    companion object {
        data class Info(val todoId: String?, val todoSectionType: TodoSectionType, val newItemInfo: NewItemInfo?, val dateStart: Long?) {
            fun isNew(): Boolean {
                return todoId == null
            }
        }
    }

    init {

        disposeOnDestroy(
                if (info.todoId == null) {
                    val dateStart = info.dateStart
                    val interval = if (dateStart == null) {
                        TodoSectionInterval(TodoIntervalType.NoSpecify, 0)
                    } else {
                        TodoSectionInterval(TodoIntervalType.Days, 1)
                    }
                    val newItemInfo = info.newItemInfo ?: NewItemInfo.empty()
                    val todo = TodoFactory.newOneTimeTodo(
                            newItemInfo,
                            dateStart?.let { DateTimeDate(it) } ?: DateTimeDate.today(),
                            info.todoSectionType,
                            interval,
                            repositories,
                            repositories.encryption
                    )
                    SaveEntityBasic(todo, repositories).run().asSingle(todo)
                } else {
                    // asSingleOrError turns a missing local item into an error, which goes to
                    // onError and finishes the view.
                    repositories.todos.getLocalItem(info.todoId).asSingleOrError()
                }.subscribe(
                        onSuccess = {
                            fireResult(GotTodo(it))
                            startEventEmission()
                            fireEvent(LoadPhotosEvent)

                            if (info.isNew()) {
                                val photos = newItemResourceStorage.queryResourceForUse().photos
                                val managePhotos = info.newItemInfo?.photos ?: emptyList()
                                // Each file provider becomes a PhotoInfo. For example, 2 stored
                                // photos plus 1 provider give one AddPhotosEvent with 3 photos.
                                val newItemPhotos = managePhotos.map { fileProvider -> PhotoInfo(fileProvider) }
                                (photos + newItemPhotos).takeIf { list -> list.isNotEmpty() }?.let { list ->
                                    fireEvent(AddPhotosEvent(list))
                                }
                            }

                            disposeOnDestroy(
                                    EventBus.onSingleItemUpdated(it.toItem())
                                            .debounceMillisMain(200)
                                            .subscribeThreadLocal {
                                                // Updates to this item are debounced by 200 ms, so a
                                                // burst of updates triggers one photo reload. This
                                                // subscription exists only after a successful load.
                                                fireEvent(LoadPhotosEvent)
                                            }
                            )
                        },
                        onError = {
                            fireResult(ToFinishView)
                        }
                )
        )
    }
}
