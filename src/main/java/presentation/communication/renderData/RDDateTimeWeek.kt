/*
 * Serializable week record identified only by the date of its Monday.
 */
package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
data class RDDateTimeWeek(val monday: RDDateTimeDate)
