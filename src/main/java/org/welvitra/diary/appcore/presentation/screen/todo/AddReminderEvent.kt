package org.welvitra.diary.appcore.presentation.screen.todo

import org.welvitra.diary.appcore.entity.todo.TodoReminder

data class AddReminderEvent(val reminder: TodoReminder) : TodoEvent()
