/*
 * Flattens an RDPhotosState into a string-keyed map, converting each photo and any error with
 * toMap; a null error stays null under its key.
 */
package org.welvitra.diary.core.presentation.screen.photos

import presentation.communication.renderData.toMap

fun RDPhotosState.toMap () = mapOf<String, Any?> (
    "photos" to photos.map { it.toMap() },
    "photosUpdated" to photosUpdated,
    "renderContent" to renderContent,
    "finished" to finished,
    "progressIndicatorShown" to progressIndicatorShown,
    "progressIndicatorVisibilityChanged" to progressIndicatorVisibilityChanged,
    "error" to error?.toMap()
)
