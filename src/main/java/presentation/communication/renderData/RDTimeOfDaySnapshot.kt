/*
 * Serializable render form of a time-of-day snapshot, in which every field may be absent.
 */
package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
data class RDTimeOfDaySnapshot(
        val from: RDLocalTime?,
        val duration: RDTimeSpan?,
        val block: RDSimpleEntitySnapshot?
)
