/*
 * Serializable render-data form of a time span, stored as whole milliseconds.
 */
package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
data class RDTimeSpan(val millisTotal: Long)
