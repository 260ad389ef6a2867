/*
 * Holds three calendar session counts as a kotlinx-serializable render data value.
 */
package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
data class RDCalendarSessionsSummary(
    val total: Int,
    val thisWeek: Int,
    val upcoming: Int,
)
