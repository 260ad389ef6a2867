package org.welvitra.diary.screen.todo.edit

import org.welvitra.diary.entity.todo.TodoSectionInterval

data class UpdateSectionIntervalEvent(val interval: TodoSectionInterval): EditTodoEvent()
