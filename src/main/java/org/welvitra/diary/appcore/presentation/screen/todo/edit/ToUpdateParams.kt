package org.welvitra.diary.appcore.presentation.screen.todo.edit

import org.welvitra.diary.appcore.architecture.Result

/**
 * A Result holding a whole EditTodoParams value, compared by that value as a data class.
 */
data class ToUpdateParams(val params: EditTodoParams): Result()
