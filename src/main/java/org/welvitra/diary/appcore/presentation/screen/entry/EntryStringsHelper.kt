/*
 * Converts a generic UIEvent, named by its eventName string and carrying a params map, into the
 * matching typed EntryEvent for the entry screen. Events without parameters become singleton
 * objects or fresh instances. The others read values from params by key and rebuild nested maps
 * into domain objects through MapToObject. An unknown name, a missing key or a mistyped value
 * makes the conversion throw instead of falling back to a default.
 */
package org.welvitra.diary.appcore.presentation.screen.entry

import app.ixbetro.ixbetro.communication.MapToObject
import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.appcore.entity.Entry
import org.welvitra.diary.appcore.entity.Template
import org.welvitra.diary.core.presentation.communication.UIEvent

object EntryStringsHelper {
    /**
     * Matching is by exact, case-sensitive name, and an unmatched name throws
     * IllegalArgumentException that carries the whole UIEvent.
     */
    fun toEvent(uiEvent: UIEvent): EntryEvent = when (uiEvent.eventName) {
        "SaveEvent" -> SaveEvent
        "AddPhotosToTextContentsEvent" -> {
            // Both target and position are required, because a missing key casts null to a
            // non-null type and throws.
            val target = MapToObject.toContentBodyItemText(uiEvent.params["target"] as Map<String, Any?>)
            val position = uiEvent.params["position"] as Int
            // The List cast does not check element types, so a non-map element fails only when it
            // is mapped.
            val photos = (uiEvent.params["photos"] as List<Map<String, Any?>>).map { MapToObject.toPhotoInfo(it) }
            AddPhotosToTextContentsEvent(target, position, photos)
        }
        "ApplyTemplateEvent" -> {
            // A missing template gives null, and the final cast to Template then throws, as it
            // does for a map that becomes another entity type.
            val template = (uiEvent.params["template"] as Map<String, Any?>?)?.let { MapToObject.toEntity(it) } as Template
            ApplyTemplateEvent(template)
        }
        "SetDateCreatedEvent" -> {
            // Casting to Number instead of Long accepts any numeric form, so an Int 1700 or a
            // Double 1.5 both become a Long, and 1.5 truncates to 1.
            val date = (uiEvent.params["date"] as Number).toLong()
            SetDateCreatedEvent(date)
        }
        "CheckAndDownloadMissingPhotosEvent" -> {
            val entry = (uiEvent.params["entry"] as Map<String, Any?>?)?.let { MapToObject.toEntity(it) } as Entry
            CheckAndDownloadMissingPhotosEvent(entry)
        }
        "TakePhotoEvent" -> TakePhotoEvent()
        "LoadEntryContents" -> LoadEntryContents
        "SetReminderEvent" -> {
            val time = MapToObject.toDateTime(uiEvent.params["time"] as Map<String, Any?>)
            SetReminderEvent(time)
        }
        "RemovePhotoEvent" -> {
            val photo = uiEvent.params["photo"] as String
            RemovePhotoEvent(photo)
        }
        "DeleteEntryEvent" -> DeleteEntryEvent()
        "StartPickingPlaceEvent" -> StartPickingPlaceEvent
        "GuideMiddlePhotosDoneEvent" -> GuideMiddlePhotosDoneEvent
        "SetMoodEvent" -> {
            // Unlike template or entry, a missing moodAndFeels is allowed and gives
            // SetMoodEvent(null).
            val feels = (uiEvent.params["moodAndFeels"] as Map<String, Any?>?)?.let {
                MapToObject.toUIMoodAndFeels(
                    it
                )
            }
            SetMoodEvent(feels)
        }
        "SetPlaceEvent" -> {
            // A missing placeInfo likewise passes through as SetPlaceEvent(null).
            val placeInfo = (uiEvent.params["placeInfo"] as Map<String, Any?>?)?.let {
                MapToObject.toPlaceInfo(it)
            }
            SetPlaceEvent(placeInfo)
        }
        "TitleTextFiledChangedEvent" -> {
            val title = uiEvent.params["title"] as String
            TitleTextFiledChangedEvent(title)
        }
        "SaveAndFinishEditingEvent" -> SaveAndFinishEditingEvent
        "GetTimeAndPlaceSuggestFromPhotosEvent" -> {
            val photos = (uiEvent.params["photos"] as List<Map<String, Any?>>).map {
                MapToObject.toPhotoInfo(
                    it
                )
            }
            GetTimeAndPlaceSuggestFromPhotosEvent(photos)
        }
        "TakePhotoTakenEvent" -> {
            val photo = MapToObject.toPhotoInfo(uiEvent.params["photo"] as Map<String, Any?>)
            TakePhotoTakenEvent(photo)
        }
        "DoneWithSuggestionsFromPhotosEvent" -> DoneWithSuggestionsFromPhotosEvent
        "EditLabelsEvent" -> {
            // The elements are typed as nullable, but a null element reaches the DetailItem cast
            // and throws.
            val labelsToAdd = (uiEvent.params["labelsToAdd"] as List<Map<String, Any?>?>).map {
                it?.let { map -> MapToObject.toEntity(map) } as DetailItem
            }
            val labelToRemove = (uiEvent.params["labelToRemove"] as List<Map<String, Any?>?>).map {
                it?.let { map -> MapToObject.toEntity(map) } as DetailItem
            }
            EditLabelsEvent(labelsToAdd, labelToRemove)
        }
        "FindAndAddPlaceRequestEvent" -> FindAndAddPlaceRequestEvent()
        "AddPhotosEvent" -> {
            val photos = (uiEvent.params["photos"] as List<Map<String, Any?>>).map {
                MapToObject.toPhotoInfo(
                    it
                )
            }
            // groupId is optional, so an absent or null value gives a null group.
            val groupId = uiEvent.params["groupId"] as Int?
            AddPhotosEvent(photos, groupId)
        }
        "GuideOrganizingDoneEvent" -> GuideOrganizingDoneEvent
        "AddPhotosStopEvent" -> AddPhotosStopEvent
        "ContentTextFieldChangedEvent" -> {
            // index must be exactly an Int, so a Long or Double fails here, unlike the date above.
            val index = uiEvent.params["index"] as Int
            val text = MapToObject.toCharSequence(uiEvent.params["text"] as Map<String, Any?>)
            ContentTextFieldChangedEvent(index, text)
        }
        "AddCommentEvent" -> {
            val text = uiEvent.params["text"] as String
            AddCommentEvent(text)
        }
        "ToEditModeEvent" -> ToEditModeEvent()
        else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
    }
}
