/*
 * Sticker content ready for display, either a resolved UI asset or raw SVG text.
 */
package entity.ui

import entity.support.ui.UIAsset

sealed class UIStickerResource {
    data class Asset(val asset: UIAsset): UIStickerResource()
    data class SVG(val svg: String): UIStickerResource()
}
