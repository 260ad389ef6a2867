/*
 * Holds one sticker file's url, its RDSize and its fileSize.
 */
package org.welvitra.diary.core.presentation.communication.renderData

data class RDTenorStickerFile(
    val url: String,
    val size: RDSize,
    val fileSize: Long
)
