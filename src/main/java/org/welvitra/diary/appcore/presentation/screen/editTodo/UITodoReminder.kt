package org.welvitra.diary.appcore.presentation.screen.editTodo

import org.welvitra.diary.appcore.entity.todo.TodoReminder

/**
 * selected is a var included in equals/hashCode, so changing it alters hash-based lookups.
 */
data class UITodoReminder(val todoReminder: TodoReminder, var selected: Boolean)
