package org.welvitra.diary.appcore.business.operation

import io.reactivex.Completable
import org.welvitra.diary.appcore.architecture.Operation
import org.welvitra.diary.appcore.data.repository.Repositories

class SetTodoTitle(val id: String, val title: String, val repositories: Repositories): Operation {
    fun run(): Completable {
        return repositories.todos.setTitle(id, title)
    }
}
