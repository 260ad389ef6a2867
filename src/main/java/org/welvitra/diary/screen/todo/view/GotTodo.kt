package org.welvitra.diary.screen.todo.view

import org.welvitra.diary.base.architecture.Result
import org.welvitra.diary.models.Todo

data class GotTodo(val todo: Todo): Result()
