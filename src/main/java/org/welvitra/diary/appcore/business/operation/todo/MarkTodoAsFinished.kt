package org.welvitra.diary.appcore.business.operation.todo

import entity.Todo
import entity.support.TodoSchedule

import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation

data class MarkTodoAsFinished(val todo: Todo, val repositories: Repositories): Operation {
    suspend fun run() {
        val now = DateTimeDate()

        var schedule: TodoSchedule = todo.schedule
        // This when has no else branch, so it compiles only while OneTime and Repeatable are the
        // only schedule kinds. Each branch calls the copy of its own type.
        schedule = when (schedule) {
            is TodoSchedule.OneTime -> schedule.copy(dateEnd = now)
            is TodoSchedule.Repeatable -> schedule.copy(dateEnd = now)
        }

        repositories.todos.save(todo.copy(metaData = todo.metaData.changed(repositories.shouldEncrypt), isEnd = true, schedule = schedule))
    }
}
