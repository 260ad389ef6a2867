/*
 * Three sticker image sources for rendering: an asset, Tenor sticker data held by the URL case, or
 * an SVG string.
 */
package org.welvitra.diary.core.presentation.communication.renderData

sealed class RDUIStickerDisplayingResource {
    data class Asset(val asset: RDUIAsset) : RDUIStickerDisplayingResource()
    data class URL(val data: RDTenorStickerData) : RDUIStickerDisplayingResource()
    data class SVG(val svg: String) : RDUIStickerDisplayingResource()

}
