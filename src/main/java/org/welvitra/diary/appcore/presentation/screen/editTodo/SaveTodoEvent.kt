package org.welvitra.diary.appcore.presentation.screen.editTodo

/**
 * Carries no data, so one shared object serves every save.
 */
object SaveTodoEvent : EditTodoEvent()
