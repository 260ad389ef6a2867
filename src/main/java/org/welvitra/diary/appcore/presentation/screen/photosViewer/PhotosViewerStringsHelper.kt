/*
 * Maps a UI event's name to the matching photos viewer event object.
 */
package org.welvitra.diary.appcore.presentation.screen.photosViewer

import org.welvitra.diary.core.presentation.communication.UIEvent

object PhotosViewerStringsHelper  {

    /**
     * Any other name throws IllegalArgumentException naming the UI event.
     */
    fun toEvent(uiEvent: UIEvent): PhotosViewerEvent = when (uiEvent.eventName) {
        "LoadPhotosEvent" -> LoadPhotosEvent
        "LoadFromFilesEvent" -> LoadFromFilesEvent
        else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
    }

}
