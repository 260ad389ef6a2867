/*
 * A stateless singleton event to pick a file and make a custom sticker.
 */
package org.welvitra.diary.core.presentation.screen.stickerPicker

import kotlinx.serialization.Serializable

@Serializable
object PickFileAndCreateCustomStickerEvent: StickerPickerEvent()
