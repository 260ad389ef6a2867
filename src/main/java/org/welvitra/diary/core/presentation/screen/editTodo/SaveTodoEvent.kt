/*
 * Singleton EditTodoEvent with no data, shared by every dispatch.
 */
package org.welvitra.diary.core.presentation.screen.editTodo

object SaveTodoEvent: EditTodoEvent()
