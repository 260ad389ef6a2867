/*
 * Turns a generic UI event into a gallery event by its name; only the gallery load request is
 * recognized.
 */
package org.welvitra.diary.core.presentation.screen.detailItemGallery

import org.welvitra.diary.core.presentation.communication.UIEvent

fun toEvent(uiEvent: UIEvent): DetailItemGalleryEvent {
    return when (uiEvent.eventName) {
        "LoadGalleryEvent" -> LoadGalleryEvent
        else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
    }
}
