/*
 * Converts a TenorStickerData into the RDTenorStickerData variant of the same kind, copying the
 * text fields as they are and converting preview and file through TenorStickerFile.toRD.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import component.sticker.TenorStickerData

fun TenorStickerData.toRD(): RDTenorStickerData {
    return when (this) {
        is TenorStickerData.Gif -> RDTenorStickerData.Gif(
                id, title, description, preview.toRD(), file.toRD()
        )
        is TenorStickerData.Static -> RDTenorStickerData.Static(
                id, title, description, preview.toRD(), file.toRD()
        )
    }
}
