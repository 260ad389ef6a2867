/*
 * Task state for rendering: either on due, or finalized as done or dismissed, each finalized case
 * carrying an RDDateTime.
 */
package org.welvitra.diary.core.presentation.communication.renderData

sealed class RDTaskState {
    object OnDue : RDTaskState()
    sealed class Finalized(open val dateTime: RDDateTime): RDTaskState() {
        data class Done(override val dateTime: RDDateTime) : Finalized(dateTime)
        data class Dismissed(override val dateTime: RDDateTime) : Finalized(dateTime)
    }
}
