/*
 * Edit-screen event that carries a single UITodoReminder value.
 */
package org.welvitra.diary.appcore.presentation.screen.todo.edit

data class AddReminderEvent(val uiTodoReminder: UITodoReminder) : EditTodoEvent()
