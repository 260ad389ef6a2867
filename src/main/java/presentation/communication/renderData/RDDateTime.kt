/*
 * Serializable date-time bundle that carries millis alongside its split-out date and time.
 */
package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
data class RDDateTime(val noTzMillis: Double, val date: RDDateTimeDate, val time: RDLocalTime)
