/*
 * Serializable hour-and-minute time used by the rendering side.
 */
package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
data class RDLocalTime(val hourOfDay: Int, val minuteOfHour: Int)
