/*
 * Maps a UIEvent onto a PhotosEvent by name, building a download request from params or returning
 * the LoadMoreEvent singleton.
 */
package org.welvitra.diary.core.presentation.screen.photos

import app.ixbetro.ixbetro.communication.MapToObject
import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.core.entity.HasPhoto
import org.welvitra.diary.core.presentation.communication.UIEvent

/**
 * An absent container stays null through the safe call; otherwise it is converted and cast to
 * Item<HasPhoto>.
 */
fun UIEvent.toEvent(): PhotosEvent = when (eventName) {
    "RequestPhotoDownloadEvent" -> RequestPhotoDownloadEvent(
        (this.params["container"] as Map<String, Any?>?)?.let { MapToObject.toItem(it) as Item<HasPhoto> },
        this.params["photo"] as String
    )
    "LoadMoreEvent" -> LoadMoreEvent
    else -> {
        throw IllegalArgumentException("toEvent: no support for ${this}")
    }
}
