/*
 * Serializable render form of timeline visibility: main-view hiding and organizers hidden from.
 */
package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
data class RDTimelineVisibility(
    val hideFromMain: Boolean, val hideFromOrganizers: List<RDItem>
)
