package org.welvitra.diary.core.presentation.screen.editTodo

/**
 * Carries exactly one reminder per event, as a UITodoReminder.
 */
data class AddReminderEvent(val uiTodoReminder: UITodoReminder): EditTodoEvent()
