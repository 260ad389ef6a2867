package org.welvitra.diary.appcore.business.operation.todo

import io.reactivex.Completable
import org.welvitra.diary.appcore.architecture.Operation
import org.welvitra.diary.appcore.business.operation.photo.DeleteOrMarkAsDeletingPhotosOfContainer
import org.welvitra.diary.appcore.data.photo.PhotoStorage
import org.welvitra.diary.appcore.data.repository.Repositories
import org.welvitra.diary.appcore.entity.Todo

class DeleteTodo(val todo: Todo, val repositories: Repositories, val photoStorage: PhotoStorage):
    Operation{
    fun run(): Completable =
        DeleteOrMarkAsDeletingPhotosOfContainer(todo, repositories, photoStorage).run()
                .andThen(repositories.todos.delete(todo.id))
}
