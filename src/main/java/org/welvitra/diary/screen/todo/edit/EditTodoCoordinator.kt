package org.welvitra.diary.screen.todo.edit

import io.reactivex.Single
import io.realm.Realm
import org.welvitra.diary.android.Schedulers
import org.welvitra.diary.base.architecture.BaseCoordinator
import org.welvitra.diary.base.architecture.ToFinishView
import org.welvitra.diary.base.architecture.UseCaseActionComposer
import org.welvitra.diary.business.time.DateTimeDate
import org.welvitra.diary.business.usecase.TodoUseCase
import org.welvitra.diary.data.Item
import org.welvitra.diary.data.repository.SingleItemResult
import org.welvitra.diary.data.repository.todo.TodoRepository
import org.welvitra.diary.entity.IntervalType
import org.welvitra.diary.entity.TodoSectionType
import org.welvitra.diary.screen.base.TodosContainer

class EditTodoCoordinator(
     val info: Info,
     val repository: TodoRepository,
     viewState: EditTodoViewState, eventComposer: EditTaskEventComposer, resultComposer: EditTaskResultComposer, realm: Realm, schedulers: Schedulers) :
     BaseCoordinator<EditTodoViewState, EditTodoEvent, UseCaseActionComposer, EditTaskEventComposer>(viewState, UseCaseActionComposer(), eventComposer, resultComposer, realm, schedulers) {

     companion object {
          data class Info(val todoId: String?, val todoSectionType: TodoSectionType, val container: Item<TodosContainer>? = null, val dateStart: Long?) {
               fun isNew(): Boolean {
                    return todoId == null
               }
          }
     }

     init {
          // Runs before the repository subscription below is built, so the streams are wired
          // before any result is fired.
          coordinateDataStreams()
          lateinit var todoIdSingle: Single<String>
          if (info.todoId == null) {
               // A new todo is created first, then edited through its id
               val todoDate = info.dateStart?.let { DateTimeDate(it) } ?: DateTimeDate.today()
               val newTodoIntervalType: IntervalType = if (info.dateStart != null) IntervalType.Days else IntervalType.NoSpecify
               val newEntityAction = TodoUseCase.NewEmptyOneTimeTodo(todoDate, newTodoIntervalType, info.todoSectionType, repository, realm)
               // Only the first Success action is kept; if the action stream ends without one,
               // firstOrError errors and the error handler fires ToFinishView.
               todoIdSingle = newEntityAction.execute()
                       .ofType(TodoUseCase.NewEmptyOneTimeTodo.Success::class.java)
                       .firstOrError()
                       .map { it.id }
          } else {
               val id = info.todoId
               todoIdSingle = Single.just(id)
          }


          val d = todoIdSingle
                  .flatMapObservable {
                       repository.getLocalItemAndNotifyDataChanges(it!!, realm)
                  }
                  .subscribe({ repoResult ->
                       when {
                            // Event emission starts only after GotTask has reached the view state,
                            // and the container event is fired after that, so it is not emitted
                            // before events are running.
                            repoResult is SingleItemResult.GotIt -> {
                                 fireResult(GotTask(repoResult.item))
                                 startEventEmission()
                                 info.container?.let { fireEvent(SetContainerEvent(it)) }
                            }

                            (repoResult is SingleItemResult.Updated) -> {
                                 fireResult(TodoUpdated)
                            }

                            repoResult is SingleItemResult.Deleted -> {
                                 fireResult(ToFinishView)
                            }
                       }
                  }, { fireResult(ToFinishView) })
          disposeOnDestroy(d)
     }


}
