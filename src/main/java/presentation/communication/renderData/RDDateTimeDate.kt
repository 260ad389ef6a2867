/*
 * Serializable calendar date holding year, month and day as plain integers.
 */
package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
data class RDDateTimeDate(val year: Int, val month: Int, val day: Int)
