/*
 * Render-side sticker model with animated Gif and Static variants that carry the same five fields.
 * The sealed parent exposes these fields as open properties, so callers can read id, preview or
 * file without checking the variant.
 */
package presentation.communication.renderData

sealed class RDTenorStickerData(
    open val id: String,
    open val title: String,
    open val description: String,
    open val preview: RDTenorStickerFile,
    open val file: RDTenorStickerFile,
) {

    data class Gif(
        override val id: String,
        override val title: String,
        override val description: String,
        override val preview: RDTenorStickerFile,
        override val file: RDTenorStickerFile,
    ) : RDTenorStickerData(
        id = id,
        title = title,
        description = description,
        preview = preview,
        file = file,
    )

    /**
     * Has the same fields as Gif, but the generated equals checks the class, so a Static never
     * equals a Gif with identical fields.
     */
    data class Static(
        override val id: String,
        override val title: String,
        override val description: String,
        override val preview: RDTenorStickerFile,
        override val file: RDTenorStickerFile,
    ) : RDTenorStickerData(
        id = id,
        title = title,
        description = description,
        preview = preview,
        file = file,
    )

}
