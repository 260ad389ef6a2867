package org.welvitra.diary.core.presentation.screen.editTodo

import org.welvitra.diary.appcore.entity.todo.TodoType

data class SetTodoTypeEvent(val type: TodoType): EditTodoEvent()
