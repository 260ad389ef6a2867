/*
 * Singleton event with no payload, so every toggle shares one instance.
 */
package org.welvitra.diary.screen.todo.edit

object HideFromMainToggleEvent: EditTodoEvent()
