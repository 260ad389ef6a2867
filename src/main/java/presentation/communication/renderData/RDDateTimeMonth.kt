/*
 * Serializable month record holding its first date and total day count.
 */
package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
data class RDDateTimeMonth(
        val firstDate: RDDateTimeDate,
        val daysTotal: Int
)
