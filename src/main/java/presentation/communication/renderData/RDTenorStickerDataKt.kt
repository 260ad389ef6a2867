/*
 * Converts the component-layer sticker into render data, keeping its Gif or Static variant and
 * mapping both files through TenorStickerFile.toRD.
 */
package presentation.communication.renderData

import component.sticker.TenorStickerData

fun TenorStickerData.toRD(): RDTenorStickerData {
    // This when has no else branch, so a new sticker subtype stops compilation here until it is
    // mapped.
    return when (this) {
        is TenorStickerData.Gif -> {
            RDTenorStickerData.Gif(
                id = id,
                title = title,
                description = description,
                preview = preview.toRD(),
                file = file.toRD(),
            )
        }
        is TenorStickerData.Static -> {
            RDTenorStickerData.Static(
                id = id,
                title = title,
                description = description,
                preview = preview.toRD(),
                file = file.toRD(),
            )
        }
    }
}
