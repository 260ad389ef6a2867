/*
 * Render data holding the top and bottom sticker lists of a timeline record.
 */
package org.welvitra.diary.core.presentation.communication.renderData

data class RDUITimelineRecordStickers(
    val top: List<RDUIStickerInfo>,
    val bottom: List<RDUIStickerInfo>
)
