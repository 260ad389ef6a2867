/*
 * Serializable render data for a timeline record's sticker lists, top and bottom.
 */
package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
data class RDUITimelineRecordStickers(
	val top: List<RDUIStickerInfo>,
	val bottom: List<RDUIStickerInfo>
)
