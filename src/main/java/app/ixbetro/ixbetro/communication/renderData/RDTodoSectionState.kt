/*
 * Render-side section states as three singletons, each carrying its variant name as className.
 */
package app.ixbetro.ixbetro.communication.renderData

sealed class RDTodoSectionState(val className: String) {
    object OnDue: RDTodoSectionState(className = "OnDue")
    object Done: RDTodoSectionState(className = "Done")
    object Dismissed: RDTodoSectionState(className = "Dismissed")
}
