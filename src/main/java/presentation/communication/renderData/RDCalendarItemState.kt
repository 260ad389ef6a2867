/*
 * The serializable render-data state of a calendar item is either in effect or dismissed, and each
 * state is a singleton object.
 */
package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
sealed class RDCalendarItemState {
    @Serializable
    object InEffect : RDCalendarItemState()
    @Serializable
    object Dismissed : RDCalendarItemState()
}
