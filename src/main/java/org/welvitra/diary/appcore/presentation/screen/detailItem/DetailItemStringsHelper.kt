/*
 * Turns a string-named UIEvent into a typed DetailItemEvent. It looks up `eventName`, reads that
 * event's values from `params` by key and casts them to the types the event needs. Photo, colour
 * and entity maps are built into objects through MapToObject.
 */
package org.welvitra.diary.appcore.presentation.screen.detailItem

import app.ixbetro.ixbetro.communication.MapToObject
import org.welvitra.diary.appcore.entity.Photo
import org.welvitra.diary.appcore.entity.TodoSection
import org.welvitra.diary.core.presentation.communication.UIEvent

object DetailItemStringsHelper {

    /**
     * An unknown event name throws IllegalArgumentException. A missing or wrongly typed param
     * fails at its cast. ToggleFavoriteEvent and DeleteEvent take no params and return shared
     * objects.
     */
    fun toEvent(uiEvent: UIEvent): DetailItemEvent {
        return when(uiEvent.eventName) {
            "SetCoverEvent" -> SetCoverEvent(MapToObject.toPhotoInfo(uiEvent.params["photo"] as Map<String, Any?>))
            "ChangeTimelineSortEvent" -> ChangeTimelineSortEvent(uiEvent.params["dateCreatedAscending"] as Boolean)
            "SetDescriptionEvent" -> SetDescriptionEvent(uiEvent.params["description"] as String)
            "SetTitleEvent" -> SetTitleEvent(uiEvent.params["title"] as String)
            "LoadPhotoEvent" -> LoadPhotoEvent(uiEvent.params["photoId"] as String)
            "SetCustomColorEvent" -> SetCustomColorEvent(MapToObject.toColor(uiEvent.params["color"] as Map<String, Any?>))
            "ToggleFavoriteEvent" -> ToggleFavoriteEvent
            "DeleteEvent" -> DeleteEvent
            "UndoConsumeTodoSectionEvent" -> {
                UndoConsumeTodoSectionEvent((uiEvent.params["todoSection"] as Map<String, Any?>?)?.let { MapToObject.toEntity(it) } as TodoSection)
            }
            "SetAvatarEvent" -> SetAvatarEvent(MapToObject.toPhotoInfo(uiEvent.params["photo"] as Map<String, Any?>))
            "RemoveCoverEvent" -> RemoveCoverEvent((uiEvent.params["photo"] as Map<String, Any?>?)?.let { MapToObject.toEntity(it) } as Photo)
            else -> throw IllegalArgumentException("toEvent: no support for " + uiEvent)
        }
    }



}
