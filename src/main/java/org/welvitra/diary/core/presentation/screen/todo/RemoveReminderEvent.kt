package org.welvitra.diary.core.presentation.screen.todo

import org.welvitra.diary.appcore.entity.todo.TodoReminder

data class RemoveReminderEvent(val reminder: TodoReminder): TodoEvent()
