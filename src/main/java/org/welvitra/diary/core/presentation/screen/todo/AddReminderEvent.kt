package org.welvitra.diary.core.presentation.screen.todo

import org.welvitra.diary.appcore.entity.todo.TodoReminder

/**
 * Holds a single reminder, so each added reminder needs its own event.
 */
data class AddReminderEvent(val reminder: TodoReminder): TodoEvent()
