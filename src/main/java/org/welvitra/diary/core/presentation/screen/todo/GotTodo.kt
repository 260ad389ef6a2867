package org.welvitra.diary.core.presentation.screen.todo

import org.welvitra.diary.appcore.entity.Todo
import org.welvitra.diary.core.component.architecture.Result

data class GotTodo(val todo: Todo) : Result()
