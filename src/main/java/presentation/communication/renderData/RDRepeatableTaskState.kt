/*
 * Render-data repeatable task state: ended, on due, or paused until a date.
 */
package presentation.communication.renderData

sealed class RDRepeatableTaskState {
    object Ended : RDRepeatableTaskState()
    object OnDue : RDRepeatableTaskState()
    data class Paused(val until: RDDateTimeDate) : RDRepeatableTaskState()
}
