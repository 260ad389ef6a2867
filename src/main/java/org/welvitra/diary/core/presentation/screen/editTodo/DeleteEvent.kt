package org.welvitra.diary.core.presentation.screen.editTodo

object DeleteEvent: EditTodoEvent()
