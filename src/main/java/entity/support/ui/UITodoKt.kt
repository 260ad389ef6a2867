package entity.support.ui

import entity.Todo
import org.welvitra.diary.core.data.Repositories

suspend fun Todo.toUITodo(repositories: Repositories, detailed: Boolean = true): UITodo {
    return UITodo(this)
}
