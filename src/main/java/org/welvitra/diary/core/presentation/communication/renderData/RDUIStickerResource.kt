/*
 * Sticker resource for rendering: either an asset or an SVG string, with no Tenor case.
 */
package org.welvitra.diary.core.presentation.communication.renderData

sealed class RDUIStickerResource {
    data class Asset(val asset: RDUIAsset): RDUIStickerResource()
    data class SVG(val svg: String): RDUIStickerResource()

}
