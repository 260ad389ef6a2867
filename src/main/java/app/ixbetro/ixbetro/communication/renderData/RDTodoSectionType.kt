/*
 * Render-side set of the three section types, each tagged with its name string.
 */
package app.ixbetro.ixbetro.communication.renderData

sealed class RDTodoSectionType(val className: String) {
    object CheckToFinish: RDTodoSectionType("CheckToFinish")
    object ToWrite: RDTodoSectionType("ToWrite")
    object ForNoteItem: RDTodoSectionType("ForNoteItem")
}
