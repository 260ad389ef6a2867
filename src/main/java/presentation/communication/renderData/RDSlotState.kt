/*
 * The three slot states render code can show: missed, nothing or success.
 */
package presentation.communication.renderData

sealed class RDSlotState {
    object Missed: RDSlotState()
    object Nothing: RDSlotState()
    object Success: RDSlotState()
}
