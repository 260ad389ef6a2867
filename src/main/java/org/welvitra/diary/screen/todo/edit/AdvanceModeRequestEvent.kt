/*
 * Declares AdvanceModeRequestEvent, a single shared EditTodoEvent instance carrying no data.
 */
package org.welvitra.diary.screen.todo.edit

object AdvanceModeRequestEvent: EditTodoEvent()
