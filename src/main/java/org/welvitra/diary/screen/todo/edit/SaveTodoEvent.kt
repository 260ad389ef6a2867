package org.welvitra.diary.screen.todo.edit

/**
 * Singleton with no payload, so every save request is the same instance.
 */
object SaveTodoEvent : EditTodoEvent()
