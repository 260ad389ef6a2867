package org.welvitra.diary.appcore.presentation.screen.editTodo

import org.welvitra.diary.appcore.architecture.Result
import org.welvitra.diary.appcore.entity.Todo

data class GotTodo(val task: Todo): Result()
