package org.welvitra.diary.procedure

import io.reactivex.Completable
import io.realm.Realm
import org.welvitra.diary.base.architecture.Operation
import org.welvitra.diary.data.repository.Repositories
import org.welvitra.diary.data.repository.photo.storage.PhotoStorage
import org.welvitra.diary.entity.DeletePhoto
import org.welvitra.diary.entity.TodoSectionEntity
import org.welvitra.diary.utils.extensionFunction.toIterableObservable

class DeleteEntry(val id: String,
                  val repositories: Repositories,
                  val photoStorage: PhotoStorage,
                  val realm: Realm) : Operation{


    fun run(): Completable{
        return repositories.entries.getLocalItem(id, realm)
                .flatMapCompletable { entry ->
                    val photoDeleteCompletable = entry.photosLocal.createSnapshot().toIterableObservable()
                            .flatMapCompletable {photo ->
                                DeletePhoto(
                                        photo.id,
                                        repositories.photos,
                                        photoStorage,
                                        realm
                                ).run()
                            }
                    photoDeleteCompletable.andThen(
                            entry.todoSectionsLocal.createSnapshot().toIterableObservable()
                            .filter { it.todosLocal.isNotEmpty() }
                            .map { TodoSectionEntity(it) }
                            .flatMapCompletable {todoSectionEntity ->
                                val deleteTodoCompletable = if (!todoSectionEntity.isTodoRepeatable) {
                                    repositories.todos.delete(todoSectionEntity.todo.id, realm)
                                }else{
                                    Completable.complete()
                                }
                                deleteTodoCompletable.andThen(
                                        repositories.todoSections.delete(todoSectionEntity.id, realm)
                                )
                            }
                    )
                    .andThen(repositories.entries.delete(id, realm))
                }

    }
}
