/*
 * Holds the sticker picker data ready for rendering. Each list is nullable, so null stays distinct
 * from an empty list. The render flags are not constructor parameters; they are set on the
 * inherited RDState.
 */
package org.welvitra.diary.core.presentation.screen.stickerPicker

import presentation.communication.renderData.RDState
import presentation.communication.renderData.RDUISticker
import presentation.communication.renderData.RDUIStickerOption

data class RDStickerPickerState(
    val searchKey: String,
    val lastUsed: List<RDUIStickerOption.Database>?,
    val fromTenorSearch: List<RDUIStickerOption.Tenor>?,
    val featured: List<RDUIStickerOption.Tenor>?,
    val featuredHasMore: Boolean,
    val searchHasMore: Boolean,
    val justSavedSticker: RDUISticker?
): RDState()
