package org.welvitra.diary.core.presentation.screen.editTodo

/**
 * Holds a reference, so later changes to selected show through this event.
 */
data class ToggleReminderEvent(val uiTodoReminder: UITodoReminder): EditTodoEvent()
