/*
 * A serializable sticker-picker event naming, as a string, the sticker to delete.
 */
package org.welvitra.diary.core.presentation.screen.stickerPicker

import kotlinx.serialization.Serializable

@Serializable
data class DeleteStickerEvent(val sticker: String): StickerPickerEvent()
