/*
 * Three fixed section kinds, each a singleton object with no state.
 */
package presentation.communication.renderData

sealed class RDTodoSectionType {
    object CheckToFinish : RDTodoSectionType()
    object ToWrite : RDTodoSectionType()
    object ForNoteItem : RDTodoSectionType()
}
