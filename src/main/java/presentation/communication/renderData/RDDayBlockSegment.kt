/*
 * Serializable render-data pair of a segment index and a time-of-day range.
 */
package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
data class RDDayBlockSegment(
    val index: Int,
    val range: RDTimeOfDayRange,
)
