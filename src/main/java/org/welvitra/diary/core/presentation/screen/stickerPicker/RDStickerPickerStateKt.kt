/*
 * Converts a StickerPickerViewState into an RDStickerPickerState. The constructor receives the
 * sticker fields, each converted item by item, and the render flags are assigned afterwards inside
 * also.
 */
package org.welvitra.diary.core.presentation.screen.stickerPicker

import presentation.communication.renderData.RDUIStickerOption
import presentation.communication.renderData.toRD
import presentation.communication.renderData.toRDUISticker

/**
 * Each item's toRD result is cast to the expected subtype, so an item that converts to another
 * RDUIStickerOption subtype throws ClassCastException; null lists stay null.
 */
fun StickerPickerViewState.toRD(): RDStickerPickerState = RDStickerPickerState(
    searchKey = searchKey,
    lastUsed = lastUsed?.map { it.toRD() as RDUIStickerOption.Database },
    fromTenorSearch = fromTenorSearch?.map { it.toRD() as RDUIStickerOption.Tenor },
    featured = featured?.map { it.toRD() as RDUIStickerOption.Tenor },
    featuredHasMore = featuredHasMore,
    searchHasMore = searchHasMore,
    justSavedSticker = justSavedSticker?.toRDUISticker()
).also {
    // These flags are not constructor parameters, so they are copied onto the new object before it
    // is returned; renderContent comes from toRenderContent.
    it.renderContent = toRenderContent
    it.finished = finished
    it.progressIndicatorShown = progressIndicatorShown
    it.progressIndicatorVisibilityChanged = progressIndicatorVisibilityChanged
    it.showInAppNotification = showInAppNotification?.toRD()
}
