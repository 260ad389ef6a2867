/*
 * Turns a generic UI event, named by a string and carrying a params map, into the matching typed
 * NoteEvent. Events without a payload map straight to shared singleton objects. The others read
 * their params by fixed keys and cast them to raw types. Nested maps go to MapToObject converters,
 * which rebuild the domain values. An unrecognised name ends in IllegalArgumentException carrying
 * the whole event.
 */
package org.welvitra.diary.appcore.presentation.screen.note

import app.ixbetro.ixbetro.communication.MapToObject
import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.appcore.entity.Note
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.core.presentation.communication.UIEvent

object NoteStringsHelper {
    fun toEvent(uiEvent: UIEvent): NoteEvent {
        // Names are matched exactly and case-sensitively against the event class names, so senders
        // must use the same spellings.
        return when (uiEvent.eventName) {
            "SaveEvent" -> SaveEvent
            "AddPhotosToTextContentsEvent" -> {
                val text = MapToObject.toContentBodyItemText(uiEvent.params["target"] as Map<String, Any?>)
                // A missing position key gives null, and the cast to non-null Int then throws, so
                // this param is required.
                val position = uiEvent.params["position"] as Int
                val photos = (uiEvent.params["photos"] as List<Map<String, Any?>>).map { MapToObject.toPhotoInfo(it) }
                AddPhotosToTextContentsEvent(text, position, photos)
            }
            "SetColorEvent" -> {
                // The color map is first rebuilt into a color object, then reduced with
                // toAndroidInt to the Int that SetColorEvent takes.
                val colorColor = MapToObject.toColor(uiEvent.params["color"] as Map<String, Any?>).toAndroidInt()
                SetColorEvent(colorColor)
            }
            "CheckAndDownloadMissingPhotosEvent" -> {
                // The cast applies after the safe call, so a missing or null note makes the cast
                // to non-null Note throw, as does a non-Note entity.
                val note = (uiEvent.params["note"] as Map<String, Any?>?)?.let { MapToObject.toEntity(it) } as Note
                CheckAndDownloadMissingPhotosEvent(note)
            }
            "UncheckAllEvent" -> UncheckAllEvent
            "SetReminderEvent" -> {
                val time = MapToObject.toDateTime(uiEvent.params["time"] as Map<String, Any?>)
                SetReminderEvent(time)
            }
            "RemovePhotoEvent" -> {
                val photo = uiEvent.params["photo"] as String
                RemovePhotoEvent(photo)
            }
            "SetDetailItemsEvent" -> {
                // Generic arguments are erased at runtime, so this cast checks only that the
                // result is an EntityModel.
                val model = MapToObject.toEntityModel(uiEvent.params["model"] as Map<String, Any?>) as EntityModel<out DetailItem>
                // Each map is rebuilt separately, and an entity that is not a DetailItem throws on
                // its cast; an empty list yields no items.
                val items = (uiEvent.params["items"] as List<Map<String, Any?>>).map { MapToObject.toEntity(it) as DetailItem }
                SetDetailItemsEvent(model, items)
            }
            "SetWithCheckboxesEvent" -> {
                val withCheckboxes = uiEvent.params["withCheckboxes"] as Boolean
                SetWithCheckboxesEvent(withCheckboxes)
            }
            "DeleteEvent" -> DeleteEvent
            "SetPlaceEvent" -> {
                // Unlike note, a missing or null placeInfo is passed on as null rather than
                // throwing.
                val placeInfo = (uiEvent.params["placeInfo"] as Map<String, Any?>?)?.let { MapToObject.toPlaceInfo(it) }
                SetPlaceEvent(placeInfo)
            }
            "TitleTextFiledChangedEvent" -> {
                val title = uiEvent.params["title"] as String
                TitleTextFiledChangedEvent(title)
            }
            "LoadNoteContentEvent" -> LoadNoteContentEvent
            "SaveAndFinishEditingEvent" -> SaveAndFinishEditingEvent
            "EditLabelsEvent" -> {
                // Both label lists are required keys, though either may be empty.
                val labelsToAdd = (uiEvent.params["labelsToAdd"] as List<Map<String, Any?>>).map { MapToObject.toEntity(it) as DetailItem }
                val labelToRemove = (uiEvent.params["labelToRemove"] as List<Map<String, Any?>>).map { MapToObject.toEntity(it) as DetailItem }
                EditLabelsEvent(labelsToAdd, labelToRemove)
            }
            "AddPhotosEvent" -> {
                val photos = (uiEvent.params["photos"] as List<Map<String, Any?>>).map { MapToObject.toPhotoInfo(it) }
                // groupId is optional, and a missing key or null both give a null group.
                val groupId = uiEvent.params["groupId"] as Int?
                AddPhotosEvent(photos, groupId)
            }
            "ContentTextFieldChangedEvent" -> {
                val index = uiEvent.params["index"] as Int
                // The text arrives as a map rather than a plain string and is rebuilt as a
                // CharSequence.
                val text = MapToObject.toCharSequence(uiEvent.params["text"] as Map<String, Any?>)
                ContentTextFieldChangedEvent(index, text)
            }
            "AddCommentEvent" -> {
                val text = uiEvent.params["text"] as String
                AddCommentEvent(text)
            }
            "SwitchToEditModeEvent" -> SwitchToEditModeEvent
            else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
        }
    }
}
