/*
 * Flattens an RDPhotosViewerState into a map keyed by field name, using each nested value's own
 * toMap for the photos and the error.
 */
package org.welvitra.diary.core.presentation.screen.photosViewer

import org.welvitra.diary.core.presentation.communication.renderData.toMap
import presentation.communication.renderData.toMap

fun RDPhotosViewerState.toMap(): Map<String, Any?> = mapOf(
    "photos" to photos.map { it.toMap() },
    "startAt" to startAt,
    "renderContent" to renderContent,
    "finished" to finished,
    "progressIndicatorShown" to progressIndicatorShown,
    "progressIndicatorVisibilityChanged" to progressIndicatorVisibilityChanged,
    "error" to error?.toMap()
)
