/*
 * EditTodoEvent that refers to a template only by its string id.
 */
package org.welvitra.diary.appcore.presentation.screen.todo.edit

data class SetTemplateEvent(val templateId: String) : EditTodoEvent()
