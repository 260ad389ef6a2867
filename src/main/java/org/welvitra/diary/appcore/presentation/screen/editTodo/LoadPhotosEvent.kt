package org.welvitra.diary.appcore.presentation.screen.editTodo

/**
 * Carries no data, so one shared object serves every request.
 */
object LoadPhotosEvent: EditTodoEvent()
