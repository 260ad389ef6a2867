/*
 * Flattens RDPhotoPickerState into a map keyed by property name. Nested mode, photos and error are
 * converted with the two imported toMap overloads, so the whole tree becomes plain maps, lists and
 * scalars.
 */
package org.welvitra.diary.core.presentation.screen.photoPicker

import org.welvitra.diary.core.presentation.communication.renderData.toMap
import presentation.communication.renderData.toMap

fun RDPhotoPickerState.toMap(): Map<String, Any?> {
    // mapOf keeps insertion order, so the picker fields come first and the RDState base fields
    // follow. photosToAdd is never null here, so its entry is always a list, while error may map
    // to null.
    return mapOf(
        "groupId" to groupId,
        "mode" to mode.toMap(),
        "singlePhoto" to singlePhoto,
        "switchState" to switchState,
        "onPickingRecentPhotoState" to onPickingRecentPhotoState,
        "addedPhotos" to addedPhotos.map { it.toMap() },
        "addedPhotosUpdated" to addedPhotosUpdated,
        "selectedPhotos" to selectedPhotos.map { it.toMap() },
        "fireAddPhotosRequest" to fireAddPhotosRequest,
        "photosToAdd" to photosToAdd.map { it.toMap() },

        "renderContent" to renderContent,
        "finished" to finished,
        "progressIndicatorShown" to progressIndicatorShown,
        "progressIndicatorVisibilityChanged" to progressIndicatorVisibilityChanged,
        "error" to error?.toMap(),
    )
}
