/*
 * Three singleton slot states, each carrying its own name as className.
 */
package app.ixbetro.ixbetro.communication.renderData

sealed class RDSlotState(val className: String) {
    object Nothing : RDSlotState("Nothing")
    object Missed : RDSlotState("Missed")
    object Success : RDSlotState("Success")
}
