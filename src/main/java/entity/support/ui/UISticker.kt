/*
 * Pairs a Sticker with its description, resolved UI resource and source for display as a UIEntity.
 */
package entity.support.ui

import entity.Sticker
import entity.support.StickerSource
import entity.ui.UIStickerResource

data class UISticker(
        override val entity: Sticker,
        val description: String,
        val resource: UIStickerResource,
        val source: StickerSource
): UIEntity<Sticker>(entity)
