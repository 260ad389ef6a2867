/*
 * Serializable render data pairing a media file with the item that contains it.
 */
package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
data class RDUIOnTimelineMediaSnapshot(val media: RDUIJIFile, val container: RDUIItem)
