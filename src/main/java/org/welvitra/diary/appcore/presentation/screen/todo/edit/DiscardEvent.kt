/*
 * Singleton edit event that carries no data, so handlers match it by identity.
 */
package org.welvitra.diary.appcore.presentation.screen.todo.edit

object DiscardEvent : EditTodoEvent()
