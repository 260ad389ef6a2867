/*
 * Turns a generic UI event, made of a name string and a parameter map, into a typed edit-progress
 * event. MapToObject rebuilds photos, colours, dates and entities from the nested maps, and any
 * unknown name raises IllegalArgumentException.
 */
package org.welvitra.diary.appcore.presentation.feature.editProgress

import app.ixbetro.ixbetro.communication.MapToObject
import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.appcore.entity.Photo
import org.welvitra.diary.core.presentation.communication.UIEvent

object EditProgressStringsHelper {
    @Throws
    fun toEvent(uiEvent: UIEvent) : EditProgressEvent {
        // Matching uses the exact, case-sensitive event name, and names without parameters map to
        // shared singleton objects. A missing or wrongly typed parameter fails at its cast, so a
        // "TitleFieldChangedEvent" with no "title" string throws rather than yielding an empty
        // title. A null "photo" for RemoveCoverEvent passes the safe call but then fails the cast
        // to Photo. EditLabelsEvent needs both "toAdd" and "toRemove" lists, and entries that
        // compare equal collapse into one element of each set.
        return when(uiEvent.eventName) {
            "SaveEvent" -> SaveEvent
            "SetCoverEvent" -> SetCoverEvent(
                photo = MapToObject.toPhotoInfo(uiEvent.params["photo"] as Map<String, Any?>)
            )
            "SetColorEvent" -> SetColorEvent(
                color = MapToObject.toColor(uiEvent.params["color"] as Map<String, Any?>)
            )
            "DoneEditingEvent" -> DoneEditingEvent
            "ToggleFavoriteEvent" -> ToggleFavoriteEvent
            "DescriptionFieldChangedEvent" -> DescriptionFieldChangedEvent(
                description = uiEvent.params["description"] as String
            )
            "DeleteEvent" -> DeleteEvent
            "SetDateEndedEvent" -> SetDateEndedEvent(
                date = MapToObject.toDateTimeDate(uiEvent.params["date"] as Map<String, Any?>)
            )
            "TitleFieldChangedEvent" -> TitleFieldChangedEvent(
                title = uiEvent.params["title"] as String
            )
            "LoadCoverEvent" -> LoadCoverEvent(
                photo = uiEvent.params["photo"] as String
            )
            "RemoveCoverEvent" -> RemoveCoverEvent(
                photo = (uiEvent.params["photo"] as Map<String, Any?>?)?.let { MapToObject.toEntity(it) } as Photo
            )
            "SetDateStartedEvent" -> SetDateStartedEvent(
                date = MapToObject.toDateTimeDate(uiEvent.params["date"] as Map<String, Any?>)
            )
            "EditLabelsEvent" -> EditLabelsEvent(
                toAdd = (uiEvent.params["toAdd"] as List<Map<String, Any?>>).map { it?.let { map -> MapToObject.toEntity(map) } as DetailItem }.toSet(),
                toRemove = (uiEvent.params["toRemove"] as List<Map<String, Any?>>).map { it?.let { map -> MapToObject.toEntity(map) } as DetailItem }.toSet()
            )
            else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
        }
    }
}
