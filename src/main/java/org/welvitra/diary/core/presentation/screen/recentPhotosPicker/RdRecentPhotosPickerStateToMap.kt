/*
 * Flattens the picker's render state into a string-keyed map, converting the photo lists, the
 * single-photo fields and the error through their own toMap extensions.
 */
package org.welvitra.diary.core.presentation.screen.recentPhotosPicker

import app.ixbetro.ixbetro.generated.toMap
import presentation.communication.renderData.toMap

/**
 * Nullable entries such as selectPhoto or error are kept under their key with a null value; the
 * other fields pass through unchanged.
 */
fun RDRecentPhotosPickerState.toMap(): Map<String, Any?> = mapOf(
    "photos" to photos.map { it.toMap() },
    "selectedPhotos" to selectedPhotos.map { it.toMap() },
    "selectPhoto" to selectPhoto?.toMap(),
    "deselectPhoto" to deselectPhoto?.toMap(),
    "deselectAll" to deselectAll,
    "gotPhotos" to gotPhotos,
    "renderContent" to renderContent,
    "finished" to finished,
    "progressIndicatorShown" to progressIndicatorShown,
    "progressIndicatorVisibilityChanged" to progressIndicatorVisibilityChanged,
    "error" to error?.toMap()
)
