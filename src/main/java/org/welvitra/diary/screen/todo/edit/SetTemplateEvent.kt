package org.welvitra.diary.screen.todo.edit

/**
 * Carries only the template id, not the template itself.
 */
data class SetTemplateEvent(val templateId: String): EditTodoEvent()
