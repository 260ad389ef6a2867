package org.welvitra.diary.screen.todo.view

import io.realm.Realm
import org.welvitra.diary.android.Schedulers
import org.welvitra.diary.base.architecture.BaseCoordinator
import org.welvitra.diary.base.architecture.ToRenderContent
import org.welvitra.diary.base.architecture.UseCaseActionComposer
import org.welvitra.diary.business.usecase.TodoUseCase
import org.welvitra.diary.business.usecase.todoSection.TodoSectionUseCase
import org.welvitra.diary.data.repository.SingleItemResult
import org.welvitra.diary.data.repository.todo.TodoRepository
import io.reactivex.Observable

class TodoCoordinator(
        info: Companion.Info,
        todoRepository: TodoRepository,
        viewState: TodoViewState,
        eventComposer: TodoEventComposer,
        resultComposer: TodoResultComposer,
        realm: Realm,
        schedulers: Schedulers
): BaseCoordinator<TodoViewState, TodoEvent, UseCaseActionComposer, TodoEventComposer>(
        viewState,
        UseCaseActionComposer(),
        eventComposer,
        resultComposer,
        realm,
        schedulers
) {
    companion object {
        data class Info(val todoId: String)
    }

    init {
        // Called first so the stream coordination is in place before this constructor fires any
        // events or results.
        coordinateDataStreamAndStartEventEmission()

        todoRepository.getLocalItemAndNotifyDataChanges(info.todoId, realm)
                .subscribe {
                    when (it) {
                        is SingleItemResult.GotIt -> {
                            fireResult(GotTodo(it.item))
                        }
                        is SingleItemResult.Updated -> fireResult(ToRenderContent)
                        is SingleItemResult.Deleted -> {
                            //no op
                        }
                    }
                }
                .disposeOnDestroy()

        // Starts the first month query; later ones come from the merged success stream below.
        fireEvent(QueryForCurrentMonthEvent)

        Observable.merge(arrayListOf(
                observeForResult(TodoUseCase.AddConsumedSection.Success::class.java),
                observeForResult(TodoSectionUseCase.ChangeConsumedSectionStateToDone.Success::class.java),
                observeForResult(TodoSectionUseCase.ChangeConsumedSectionStateToDismissed.Success::class.java),
                observeForResult(TodoSectionUseCase.MarkAsDone.Success::class.java),
                observeForResult(TodoSectionUseCase.Dismiss.Success::class.java),
                observeForResult(TodoSectionUseCase.Delete.Success::class.java),
                observeForResult(TodoUseCase.MarkAsFinished.Success::class.java)
        ))
                .subscribe {
                    fireEvent(QueryForCurrentMonthEvent)
                }
                .disposeOnDestroy()
    }
}
