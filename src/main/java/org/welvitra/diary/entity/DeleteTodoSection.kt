package org.welvitra.diary.entity

import io.reactivex.Completable
import io.reactivex.Observable
import io.realm.Realm
import org.welvitra.diary.base.architecture.Operation
import org.welvitra.diary.data.repository.Repositories
import org.welvitra.diary.data.repository.photo.storage.PhotoStorage
import org.welvitra.diary.procedure.DeleteEntry
import org.welvitra.diary.utils.extensionFunction.toIterableObservable

class DeleteTodoSection(val id: String,
                        val repositories: Repositories,
                        val storage: PhotoStorage,
                        val realm: Realm): Operation {

    fun run(): Completable {
        return repositories.todoSections.getLocalItem(id, realm)
                .flatMapCompletable { todoSection ->
                    todoSection.todosLocal.createSnapshot().toIterableObservable()
                            .flatMapCompletable { todo ->
                                when(TodoType.fromIntValue(todo.type)) {
                                    TodoType.OneTime -> repositories.todos.delete(todo.id, realm)
                                    TodoType.Repeatable -> Completable.complete()
                                }
                            }.andThen( if (todoSection.entriesLocal.isNotEmpty()) {
                                // Iterating a snapshot keeps the loop stable while the entries it
                                // walks are deleted from the live list.
                                Observable.fromIterable(todoSection.entriesLocal.createSnapshot())
                                        .flatMapCompletable {
                                            // Every entry deletion must complete before the
                                            // section delete starts, and an error here stops the
                                            // chain with the section still in place.
                                            DeleteEntry(it.id, repositories, storage, realm).run()
                                        }
                                        .andThen(repositories.todoSections.delete(todoSection.id, realm))
                            } else {
                                repositories.todoSections.delete(todoSection.id, realm)
                            }
                            )
                }
    }

}
