/*
 * Serializable render form of a time-of-day range: a start time plus a span.
 */
package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
data class RDTimeOfDayRange(
    val start: RDLocalTime,
    val span: RDTimeSpan
)
