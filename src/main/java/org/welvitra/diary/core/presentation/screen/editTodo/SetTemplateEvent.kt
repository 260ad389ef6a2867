package org.welvitra.diary.core.presentation.screen.editTodo

/**
 * Carries only the template id as a non-null string, not the template.
 */
data class SetTemplateEvent(val templateId: String): EditTodoEvent()
