/*
 * Flattens an RDStickerPickerState into a string-keyed map, converting nested stickers and the
 * notification with their own toMap.
 */
package org.welvitra.diary.core.presentation.screen.stickerPicker

import presentation.communication.renderData.toMap

fun RDStickerPickerState.toMap(): Map<String, Any?> {
    // Keys match the property names. Null lists, sticker or notification are stored as null values
    // rather than dropped, so all thirteen keys are always present.
    return mapOf(
        "searchKey" to searchKey,
        "lastUsed" to lastUsed?.map { it.toMap() },
        "fromTenorSearch" to fromTenorSearch?.map { it.toMap() },
        "featured" to featured?.map { it.toMap() },
        "featuredHasMore" to featuredHasMore,
        "searchHasMore" to searchHasMore,
        "justSavedSticker" to justSavedSticker?.toMap(),

        "renderContent" to renderContent,
        "finished" to finished,
        "progressIndicatorShown" to progressIndicatorShown,
        "progressIndicatorVisibilityChanged" to progressIndicatorVisibilityChanged,
        "showInAppNotification" to showInAppNotification?.toMap(),
    )
}
