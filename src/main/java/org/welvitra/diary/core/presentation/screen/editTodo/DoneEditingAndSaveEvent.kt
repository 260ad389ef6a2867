package org.welvitra.diary.core.presentation.screen.editTodo

/**
 * Singleton with no payload; it carries no edited values of its own.
 */
object DoneEditingAndSaveEvent : EditTodoEvent()
