/*
 * Serializable singleton picker event with no payload, so it is one shared instance.
 */
package org.welvitra.diary.core.presentation.screen.stickerPicker

import kotlinx.serialization.Serializable

@Serializable
object SearchLoadMoreEvent : StickerPickerEvent()
