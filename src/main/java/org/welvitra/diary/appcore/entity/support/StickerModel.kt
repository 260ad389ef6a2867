/*
 * Singleton model for Sticker entities, overriding schema with 1.
 */
package org.welvitra.diary.appcore.entity.support

import entity.Sticker

data object StickerModel : EntityModel<Sticker>() {
    override val schema: Int = 1
}
