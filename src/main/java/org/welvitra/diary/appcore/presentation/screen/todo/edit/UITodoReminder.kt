package org.welvitra.diary.appcore.presentation.screen.todo.edit

import org.welvitra.diary.appcore.entity.todo.TodoReminder

/**
 * selected is a var in a data class, so changing it changes equals and hashCode.
 */
data class UITodoReminder(val todoReminder: TodoReminder, var selected: Boolean)
