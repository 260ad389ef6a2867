package org.welvitra.diary.appcore.presentation.screen.todo

import org.welvitra.diary.appcore.architecture.Result
import org.welvitra.diary.appcore.entity.Todo

data class GotTodo(val todo: Todo) : Result()
