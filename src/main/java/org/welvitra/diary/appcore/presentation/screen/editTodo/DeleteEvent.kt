package org.welvitra.diary.appcore.presentation.screen.editTodo

/**
 * Has no data, so one shared instance serves every delete request.
 */
object DeleteEvent : EditTodoEvent()
