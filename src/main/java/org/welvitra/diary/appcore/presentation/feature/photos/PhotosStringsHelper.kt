/*
 * Maps UI event names to photos events; unknown names throw IllegalArgumentException.
 */
package org.welvitra.diary.appcore.presentation.feature.photos

import app.ixbetro.ixbetro.communication.MapToObject
import org.welvitra.diary.core.entity.HasPhoto
import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.core.presentation.communication.UIEvent

object PhotosStringsHelper {
    fun toEvent(uiEvent: UIEvent): PhotosEvent {
        // A missing container becomes a null container, while a missing or non-string photo param
        // makes the cast throw. No name here produces a QueryEvent.
        return when(uiEvent.eventName) {
            "RequestPhotoDownloadEvent" -> RequestPhotoDownloadEvent(
                    (uiEvent.params["container"] as Map<String, Any>?)?.let { MapToObject.toItem(it) as Item<HasPhoto> },
                    uiEvent.params["photo"] as String
            )
            "LoadMoreEvent" -> LoadMoreEvent
            else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
        }
    }
}
