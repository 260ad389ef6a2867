package org.welvitra.diary.core.presentation.communication.renderData

/**
 * Unlike RDUISticker, entity here is only an id string.
 */
data class RDUIStickerInfo(
    /**
     * Entity id of this sticker
     * */
    val entity: String,
    val resource: RDUIStickerResource,
    val rotation: Double
)
