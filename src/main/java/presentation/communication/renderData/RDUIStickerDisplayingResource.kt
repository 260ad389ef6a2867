/*
 * Closed set of sticker image sources for rendering: a bundled asset, Tenor sticker data, or SVG
 * text.
 */
package presentation.communication.renderData

sealed class RDUIStickerDisplayingResource {

    data class Asset(val asset: RDUIAsset) : RDUIStickerDisplayingResource()

    data class URL(val data: RDTenorStickerData) : RDUIStickerDisplayingResource()

    data class SVG(val svg: String) : RDUIStickerDisplayingResource()

}
