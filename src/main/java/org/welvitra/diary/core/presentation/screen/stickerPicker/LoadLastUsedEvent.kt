/*
 * A stateless singleton event asking for the last-used stickers.
 */
package org.welvitra.diary.core.presentation.screen.stickerPicker

import kotlinx.serialization.Serializable

@Serializable
object LoadLastUsedEvent: StickerPickerEvent()
