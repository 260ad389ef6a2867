package org.welvitra.diary.appcore.presentation.screen.todo.edit

/**
 * An event wrapping one UITodoReminder, whose selected flag is mutable and part of its equality.
 */
data class ToggleReminderEvent(val uiTodoReminder: UITodoReminder) : EditTodoEvent()
