/*
 * Copies url and fileSize unchanged; only size goes through its own toRD.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import component.sticker.TenorStickerFile

fun TenorStickerFile.toRD(): RDTenorStickerFile {
    return RDTenorStickerFile(url, size.toRD(), fileSize)
}
