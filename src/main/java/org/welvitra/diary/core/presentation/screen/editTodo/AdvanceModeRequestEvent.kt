package org.welvitra.diary.core.presentation.screen.editTodo

/**
 * Singleton object with no fields: every use is the same instance.
 */
object AdvanceModeRequestEvent : EditTodoEvent()
