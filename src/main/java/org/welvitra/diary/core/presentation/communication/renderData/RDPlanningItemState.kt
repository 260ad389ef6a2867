/*
 * Models a planning item's state as either still due, or finalized as done or dismissed, where
 * each finalized state carries its date-time.
 */
package org.welvitra.diary.core.presentation.communication.renderData

sealed class RDPlanningItemState {
    object OnDue : RDPlanningItemState()

    sealed class Finalized(open val dateTime: RDDateTime) : RDPlanningItemState() {
        data class Done(override val dateTime: RDDateTime) : Finalized(dateTime)
        data class Dismissed(override val dateTime: RDDateTime) : Finalized(dateTime)
    }
}
