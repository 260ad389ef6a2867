package org.welvitra.diary.core.presentation.screen.editTodo

import org.welvitra.diary.appcore.entity.todo.TodoRepeatInterval

data class UpdateRepeatIntervalEvent(val interval: TodoRepeatInterval): EditTodoEvent()
