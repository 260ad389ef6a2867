package org.welvitra.diary.appcore.presentation.screen.editTodo

/**
 * The payload's selected flag is a var, so it can change after the event is built.
 */
data class ToggleReminderEvent(val uiTodoReminder: UITodoReminder) : EditTodoEvent()
