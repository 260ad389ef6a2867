package org.welvitra.diary.core.presentation.screen.editTodo

import org.welvitra.diary.core.component.architecture.Result

/**
 * Equality of this result follows the equals of EditTodoParams.
 */
data class ToUpdateParams(val params: EditTodoParams): Result()
