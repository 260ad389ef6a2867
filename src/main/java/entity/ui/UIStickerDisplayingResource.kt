/*
 * Holds what a sticker is drawn from: Tenor data, a resolved asset, or raw SVG text.
 */
package entity.ui

import component.sticker.TenorStickerData
import entity.support.ui.UIAsset

sealed class UIStickerDisplayingResource {
    data class Tenor(val data: TenorStickerData): UIStickerDisplayingResource()
    data class Asset(val asset: UIAsset): UIStickerDisplayingResource()
    /**
     * This is a plain class, so equality is by identity.
     */
    class SVG(val svg: String): UIStickerDisplayingResource()
}
