/*
 * Result that wraps a whole EditTodoParams value rather than a single changed field.
 */
package org.welvitra.diary.appcore.presentation.screen.editTodo

import org.welvitra.diary.appcore.architecture.Result

data class ToUpdateParams(val params: EditTodoParams) : Result()
