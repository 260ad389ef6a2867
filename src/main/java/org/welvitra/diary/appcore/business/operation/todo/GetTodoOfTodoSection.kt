package org.welvitra.diary.appcore.business.operation.todo

import com.badoo.reaktive.maybe.Maybe
import com.badoo.reaktive.maybe.maybeOfEmpty
import entity.Todo
import org.welvitra.diary.appcore.entity.TodoSection
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation

class GetTodoOfTodoSection(val todoSection: TodoSection, val repositories: Repositories) : Operation {

    fun run(): Maybe<Todo> {
        return todoSection.todo?.let {
            repositories.todos.getLocalItem(it)
        } ?: maybeOfEmpty()
    }
}
