/*
 * Builds an RDTenorStickerFile from a component file by converting only size and copying url and
 * fileSize unchanged.
 */
package presentation.communication.renderData

import component.sticker.TenorStickerFile

fun TenorStickerFile.toRD(): RDTenorStickerFile {
    return RDTenorStickerFile(
        url = url,
        size = size.toRD(),
        fileSize = fileSize,
    )
}
