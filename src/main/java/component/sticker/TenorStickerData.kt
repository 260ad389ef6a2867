/*
 * Models a sticker with an id, title, description, a preview file and a full file, split into
 * Static and Gif variants that carry the same fields. In the shown code, the conversion in
 * StickerStore only builds Gif.
 */
package component.sticker

sealed class TenorStickerData(
    open val id: String,
    open val title: String,
    open val description: String,
    open val preview: TenorStickerFile,
    open val file: TenorStickerFile
) {

    data class Static(
        override val id: String,
        override val title: String,
        override val description: String,
        override val preview: TenorStickerFile,
        override val file: TenorStickerFile
    ) : TenorStickerData(id, title, description, preview, file)

    data class Gif(
        override val id: String,
        override val title: String,
        override val description: String,
        override val preview: TenorStickerFile,
        override val file: TenorStickerFile
    ) : TenorStickerData(id, title, description, preview, file)
}
