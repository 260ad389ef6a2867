package org.welvitra.diary.entity

import io.reactivex.Completable
import io.realm.Realm
import org.welvitra.diary.base.architecture.Operation
import org.welvitra.diary.data.repository.todo.TodoRepository

class SetTodoTitle(val id: String, val title: String, val repository: TodoRepository, val realm: Realm?): Operation {
    fun run(): Completable {
        // The realm argument may be null and is passed through unchanged to the repository.
        return repository.setTitle(id, title, realm)
    }
}
