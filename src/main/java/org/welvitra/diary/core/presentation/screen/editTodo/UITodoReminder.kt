package org.welvitra.diary.core.presentation.screen.editTodo

import org.welvitra.diary.appcore.entity.todo.TodoReminder

/**
 * Selected is a var inside equals and hashCode; changing it changes the hash.
 */
data class UITodoReminder(
        val todoReminder: TodoReminder,
        var selected: Boolean
)
