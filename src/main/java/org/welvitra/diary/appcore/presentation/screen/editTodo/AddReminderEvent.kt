package org.welvitra.diary.appcore.presentation.screen.editTodo

/**
 * Holds a single reminder, so each added reminder is its own event.
 */
data class AddReminderEvent(val uiTodoReminder: UITodoReminder): EditTodoEvent()
