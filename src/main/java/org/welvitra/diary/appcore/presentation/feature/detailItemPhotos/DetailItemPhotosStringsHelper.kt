/*
 * Maps a UIEvent name to the photos feature's single event. Any other name throws
 * IllegalArgumentException.
 */
package org.welvitra.diary.appcore.presentation.feature.detailItemPhotos

import org.welvitra.diary.core.presentation.communication.UIEvent

object DetailItemPhotosStringsHelper {
    fun toEvent(uiEvent: UIEvent): DetailItemPhotosEvent = when (uiEvent.eventName) {
        "LoadGalleryEvent" -> LoadGalleryEvent
        else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
    }
}
