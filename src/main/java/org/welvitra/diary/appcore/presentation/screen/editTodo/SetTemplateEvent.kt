package org.welvitra.diary.appcore.presentation.screen.editTodo

/**
 * Value equality: two events with the same templateId compare equal.
 */
data class SetTemplateEvent(val templateId: String) : EditTodoEvent()
