/*
 * Serializable picker event that carries the search text and the staticOnly flag.
 */
package org.welvitra.diary.core.presentation.screen.stickerPicker

import kotlinx.serialization.Serializable

@Serializable
data class SearchEvent(val searchKey: String, val staticOnly: Boolean) : StickerPickerEvent()
