/*
 * A stateless singleton event asking the sticker picker for featured stickers.
 */
package org.welvitra.diary.core.presentation.screen.stickerPicker

import kotlinx.serialization.Serializable

@Serializable
object LoadFeaturedStickersEvent: StickerPickerEvent()
