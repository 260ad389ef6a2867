/*
 * Singleton Result that EditTodoResultComposer turns into state.doneEditing().
 */
package org.welvitra.diary.appcore.presentation.screen.todo.edit

import org.welvitra.diary.appcore.architecture.Result

object DoneEditing : Result()
