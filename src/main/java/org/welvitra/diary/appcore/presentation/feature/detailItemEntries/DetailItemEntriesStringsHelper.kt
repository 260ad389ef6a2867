/*
 * Turns a UIEvent into a typed DetailItemEntriesEvent by matching its eventName. Values read from
 * the params map are cast to the expected types, and map-valued params are converted through
 * MapToObject into photo info, colors or entities.
 */
package org.welvitra.diary.appcore.presentation.feature.detailItemEntries

import app.ixbetro.ixbetro.communication.MapToObject
import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.appcore.entity.Photo
import org.welvitra.diary.core.presentation.communication.UIEvent

object DetailItemEntriesStringsHelper {
    /**
     * Each cast is unchecked, so a param that is missing or has the wrong type throws at the cast.
     * For GotDataEvent and RemoveCoverEvent a missing param gives null, and the cast to the
     * non-null type then fails. An unknown name throws IllegalArgumentException.
     */
    fun toEvent(uiEvent: UIEvent): DetailItemEntriesEvent = when (uiEvent.eventName) {
        "SetCoverEvent" -> SetCoverEvent(MapToObject.toPhotoInfo(uiEvent.params["photo"] as Map<String, Any?>))
        "SetDescriptionEvent" -> SetDescriptionEvent(uiEvent.params["description"] as String)
        "GotDataEvent" -> GotDataEvent(uiEvent.params["data"]?.let { MapToObject.toEntity(it as Map<String, Any?>) } as DetailItem)
        "SetTitleEvent" -> SetTitleEvent(uiEvent.params["title"] as String)
        "SetCustomColorEvent" -> SetCustomColorEvent(MapToObject.toColor(uiEvent.params["color"] as Map<String, Any?>))
        "ToggleFavoriteEvent" -> ToggleFavoriteEvent
        "DeleteEvent" -> DeleteEvent
        "SetAvatarEvent" -> SetAvatarEvent(MapToObject.toPhotoInfo(uiEvent.params["photo"] as Map<String, Any?>))
        "LoadCoverEvent" -> LoadCoverEvent(uiEvent.params["photoId"] as String)
        "RemoveCoverEvent" -> RemoveCoverEvent(uiEvent.params["photo"]?.let { MapToObject.toEntity(it as Map<String, Any?>) } as Photo)
        "ChangeEntriesSortEvent" -> ChangeEntriesSortEvent(uiEvent.params["dateCreatedAscending"] as Boolean)
        else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
    }
}
