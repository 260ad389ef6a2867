package org.welvitra.diary.core.presentation.communication.renderData

/**
 * Stateless singletons, so consumers can compare variants by identity.
 */
sealed class RDTodoSectionType {
    object ToWrite: RDTodoSectionType()
    object CheckToFinish: RDTodoSectionType()
    object ForNoteItem: RDTodoSectionType()
}
