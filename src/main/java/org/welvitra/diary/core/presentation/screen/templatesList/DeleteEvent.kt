package org.welvitra.diary.core.presentation.screen.templatesList

/**
 * Deletes the template with this id. Not serializable: the parser builds it from the plain "id"
 * param.
 */
data class DeleteEvent(val id: String) : TemplatesListEvent()
