/*
 * Serializable sticker picker event carrying only a string id, compared by value.
 */
package org.welvitra.diary.core.presentation.screen.stickerPicker

import kotlinx.serialization.Serializable

@Serializable
data class StoreStickerFromTenor(val id: String) : StickerPickerEvent()
