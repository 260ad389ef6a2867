/*
 * Render-data copy of a task instance's state, for the presentation layer.
 */
package org.welvitra.diary.core.presentation.communication.renderData

sealed class RDTaskInstanceState {
    object OnDue: RDTaskInstanceState()
    /**
     * Callers can read dateTime from any Ended value without checking whether it is Done or
     * Dismissed.
     */
    sealed class Ended(open val dateTime: RDDateTime): RDTaskInstanceState() {
        data class Done(override val dateTime: RDDateTime): Ended(dateTime)
        data class Dismissed(override val dateTime: RDDateTime): Ended(dateTime)
    }
    object Deleted: RDTaskInstanceState()
}
