/*
 * A fixed set of render-data section states, each carrying its own name in className.
 */
package org.welvitra.diary.core.presentation.communication.renderData

sealed class RDTodoSectionState(val className: String) {
    object OnDue: RDTodoSectionState("OnDue")
    object Done: RDTodoSectionState("Done")
    object Dismissed: RDTodoSectionState("Dismissed")
}
