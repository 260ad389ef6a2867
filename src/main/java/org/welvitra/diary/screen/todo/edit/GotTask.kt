package org.welvitra.diary.screen.todo.edit

import org.welvitra.diary.base.architecture.Result
import org.welvitra.diary.models.Todo

data class GotTask(val task: Todo): Result()
