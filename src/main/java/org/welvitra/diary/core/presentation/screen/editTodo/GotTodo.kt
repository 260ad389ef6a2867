package org.welvitra.diary.core.presentation.screen.editTodo

import org.welvitra.diary.appcore.entity.Todo
import org.welvitra.diary.core.component.architecture.Result

data class GotTodo(val task: Todo) : Result()
