/*
 * Serializable render data holding an optional start time, duration, block and block index.
 */
package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
data class RDUITimeOfDay(
	val from : RDLocalTime?,
	val duration : RDTimeSpan?,
	val block : RDUIItem?,
	val blockIndex : Int?
)
