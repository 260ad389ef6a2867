package org.welvitra.diary.procedure

import io.reactivex.Completable
import io.realm.Realm
import org.welvitra.diary.base.architecture.Operation
import org.welvitra.diary.data.repository.todo.TodoRepository
import org.welvitra.diary.entity.TodoVisibility
import org.welvitra.diary.utils.extensionFunction.toIterableObservable

class RemoveCurrentTodoContainers(val todoId: String,
                                  val todoRepository: TodoRepository,
                                  val realm: Realm) : Operation{

    fun run(): Completable{
        // Visibility is reset first. The removals below run only if this succeeds.
        return todoRepository.setVisibility(todoId, TodoVisibility.NoRestriction, realm)
                .andThen(todoRepository.getLocalItem(todoId, realm)
                        .flatMapCompletable { todo ->
                            todo.activitiesLocal.createSnapshot().toIterableObservable()
                                    .flatMapCompletable { activity ->
                                        todoRepository.removeActivity(
                                                todoId,
                                                activity.id,
                                                realm
                                        )
                                    }
                                    .andThen(
                                            todo.progressesLocal.createSnapshot().toIterableObservable()
                                                    .flatMapCompletable { progress ->
                                                        todoRepository.removeProgress(
                                                                todoId,
                                                                progress.id,
                                                                realm
                                                        )
                                                    }
                                    )
                        })
    }
}
