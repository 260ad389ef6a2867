/*
 * Resolves a UIEvent into one of two photo viewer singletons by exact name; any other name throws
 * IllegalArgumentException.
 */
package org.welvitra.diary.core.presentation.screen.photosViewer

import org.welvitra.diary.core.presentation.communication.UIEvent

fun UIEvent.toEvent(): PhotosViewerEvent = when (eventName) {
    "LoadPhotosEvent" -> LoadPhotosEvent
    "LoadFromFilesEvent" -> LoadFromFilesEvent
    else -> {
        throw IllegalArgumentException("toEvent: no support for ${this}")
    }
}
