/*
 * Holds a sticker file's url, its RDSize and its fileSize as a Long.
 */
package presentation.communication.renderData

data class RDTenorStickerFile(
    val url: String,
    val size: RDSize,
    val fileSize: Long,
)
