/*
 * Render data for a Tenor sticker, in Gif and Static variants that have identical fields.
 */
package org.welvitra.diary.core.presentation.communication.renderData

/**
 * The abstract properties let callers read id, title, description, preview and file without
 * checking which variant they hold; only the subclass tells the two apart.
 */
sealed class RDTenorStickerData {
    abstract val id: String
    abstract val title: String
    abstract val description: String
    abstract val preview: RDTenorStickerFile
    abstract val file: RDTenorStickerFile

    data class Gif(
        override val id: String,
        override val title: String,
        override val description: String,
        override val preview: RDTenorStickerFile,
        override val file: RDTenorStickerFile
    ) : RDTenorStickerData()
    data class Static(
        override val id: String,
        override val title: String,
        override val description: String,
        override val preview: RDTenorStickerFile,
        override val file: RDTenorStickerFile
    ) : RDTenorStickerData()
}
