/*
 * Serializable time span split into separate month, day, hour, minute and second counts.
 */
package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
data class RDDateTimeSpan(
        val months: Int,
        val days: Int,
        val hours: Int,
        val minutes: Int,
        val seconds: Int
)
