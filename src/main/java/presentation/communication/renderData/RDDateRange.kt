/*
 * Serializable render date range; isOneDay flags ranges whose start and end are equal.
 */
package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
data class RDDateRange(
    val from: RDDateTimeDate,
    val to: RDDateTimeDate,
    val isOneDay: Boolean
)
