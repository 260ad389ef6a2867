/*
 * Decodes a UIEvent into a typed NoteEvent. Scalar params such as indices, flags and strings are
 * cast directly. Nested maps and lists of maps go through MapToObject helpers, and label items and
 * colors are then passed through toSerializable. SaveEvent is the exception: its whole payload
 * arrives as one JSON string and is decoded with the shared JSON instance and SaveEvent's
 * serializer instead of being assembled field by field.
 */
package org.welvitra.diary.core.presentation.screen.note

import app.ixbetro.ixbetro.communication.MapToObject
import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.entity.Entity
import org.welvitra.diary.core.presentation.communication.UIEvent
import serializable.toSerializable

/**
 * Casts such as List<Map<String, Any?>> are unchecked beyond the List itself. A list holding the
 * wrong element type therefore fails only when map converts that element, not at the cast.
 */
fun toEvent(uiEvent: UIEvent): NoteEvent {
    // Each key treats absence in its own way. color and placeInfo are null-checked first and then
    // become a null field. groupId uses a nullable cast, so a missing key gives null. Every other
    // key is required, so its absence throws at its cast. SetPlaceEvent reads the key placeInfo
    // rather than place, and EditLabelsEvent reads labelToRemove in the singular.
    return when (uiEvent.eventName) {
        "LoadNoteContentEvent" -> LoadNoteContentEvent
        "DeleteEvent" -> DeleteEvent
        "AddPhotosToTextContentsEvent" -> AddPhotosToTextContentsEvent(
            targetIndex = uiEvent.params["targetIndex"] as Int,
            position = uiEvent.params["position"] as Int,
            photos = (uiEvent.params["photos"] as List<Map<String, Any?>>).map { MapToObject.toPhotoInfo(it) },
        )
        "CheckAndDownloadMissingPhotosEvent" -> CheckAndDownloadMissingPhotosEvent(
            note = uiEvent.params["note"] as String,
        )
        "SwitchToEditModeEvent" -> SwitchToEditModeEvent
        "EditLabelsEvent" -> EditLabelsEvent(
            labelsToAdd = (uiEvent.params["labelsToAdd"] as List<Map<String, Any?>>).map { (MapToObject.toItem(it) as Item<Entity>).toSerializable() },
            labelToRemove = (uiEvent.params["labelToRemove"] as List<Map<String, Any?>>).map { (MapToObject.toItem(it) as Item<Entity>).toSerializable() },
        )
        "AddCommentEvent" -> AddCommentEvent(
            text = uiEvent.params["text"] as String,
        )
        "SetColorEvent" -> SetColorEvent(
            color = if (uiEvent.params["color"] == null) null else MapToObject.toColor(uiEvent.params["color"] as Map<String, Any?>).toSerializable(),
        )
        "AddPhotosEvent" -> AddPhotosEvent(
            photos = (uiEvent.params["photos"] as List<Map<String, Any?>>).map { MapToObject.toPhotoInfo(it) },
            groupId = uiEvent.params["groupId"] as Int?,
        )
        "UncheckAllEvent" -> UncheckAllEvent
        "RemovePhotoEvent" -> RemovePhotoEvent(
            photo = uiEvent.params["photo"] as String,
        )
        "SetPlaceEvent" -> SetPlaceEvent(
            place = if (uiEvent.params["placeInfo"] == null) null else MapToObject.toPlaceInfo(uiEvent.params["placeInfo"] as Map<String, Any?>),
        )
        "SaveEvent" -> JSON.parse(SaveEvent.serializer(), uiEvent.params["jsonString"] as String)
        "ContentTextFieldChangedEvent" -> ContentTextFieldChangedEvent(
            index = uiEvent.params["index"] as Int,
            text = MapToObject.toCharSequence(uiEvent.params["text"] as Map<String, Any?>),
        )
        "SaveAndFinishEditingEvent" -> SaveAndFinishEditingEvent
        "SetReminderEvent" -> SetReminderEvent(
            time = MapToObject.toDateTime(uiEvent.params["time"] as Map<String, Any?>),
        )
        "SetWithCheckboxesEvent" -> SetWithCheckboxesEvent(
            withCheckboxes = uiEvent.params["withCheckboxes"] as Boolean,
        )
        "TitleTextFiledChangedEvent" -> TitleTextFiledChangedEvent(
            title = uiEvent.params["title"] as String,
        )
        else -> throw IllegalArgumentException("toEvent: no support for ${uiEvent}")
    }
}
