package entity.support.ui

import entity.TodoSection
import org.welvitra.diary.core.data.Repositories

suspend fun TodoSection.toUITodoSection(repositories: Repositories, detailed: Boolean = true): UITodoSection? {
    val todo = repositories.todos.getItem(this.todo)
    if (todo == null) return null

    val resolvedOrder = todo.allOrganizers

    return UITodoSection(
            this,
            todo,
            null,
            0,
            resolvedOrder.toUIItems(repositories))
}
