/*
 * Stateless edit-screen event; as an object, every dispatch shares one instance.
 */
package org.welvitra.diary.core.presentation.screen.editTodo

object HideFromMainToggleEvent : EditTodoEvent()
