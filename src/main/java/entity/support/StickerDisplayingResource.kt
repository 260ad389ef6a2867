/*
 * Pairs a sticker's source with the content needed to draw it: Tenor data for Tenor sources, or an
 * SVG string or asset string for any source.
 */
package entity.support

import component.sticker.TenorStickerData

sealed class StickerDisplayingResource(open val source: StickerSource) {
    data class Tenor(override val source: StickerSource.Tenor, val data: TenorStickerData): StickerDisplayingResource(source)
    class SVG(override val source: StickerSource, val svg: String): StickerDisplayingResource(source)
    data class Asset(override val source: StickerSource, val asset: String): StickerDisplayingResource(source)
}
