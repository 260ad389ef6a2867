/*
 * Decodes UIEvent messages from the entry screen into typed EntryEvent values, matched on the
 * event name. Simple actions map to objects or to no-argument constructors. Events carrying data
 * rebuild it from the params map, using MapToObject to turn nested maps and lists of maps into
 * photos, places, moods, templates, labels, date-times and text. Unknown names throw
 * IllegalArgumentException.
 */
package org.welvitra.diary.core.presentation.screen.entry

import app.ixbetro.ixbetro.communication.MapToObject
import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.core.entity.Template
import org.welvitra.diary.core.presentation.communication.UIEvent

/**
 * Each case reads its params by fixed keys and casts them directly, so a missing key or a value of
 * the wrong type fails with an exception instead of taking a default. Only moodAndFeels, placeInfo
 * and the groupId of AddPhotosEvent may be null.
 */
fun toEvent(uiEvent: UIEvent): EntryEvent {
    // Numbers are handled unevenly. SetDateCreatedEvent accepts any Number and widens it with
    // toLong, so an Int 42 becomes 42L. By contrast, index, position and targetIndex must already
    // be Int, so a Long or Double there makes the cast throw. List parameters are mapped element
    // by element, so an empty photos list yields an empty list. The label edit event converts
    // labelsToAdd and labelToRemove the same way, so both keys must be present. TakePhotoEvent,
    // DeleteEntryEvent and FindAndAddPlaceRequestEvent create a new instance on every call.
    return  when (uiEvent.eventName) {
                "SaveEvent" -> SaveEvent
                "AddPhotosToTextContentsEvent" -> AddPhotosToTextContentsEvent(targetIndex = uiEvent.params["targetIndex"] as Int, position = uiEvent.params["position"] as Int, photos = (uiEvent.params["photos"] as List<Map<String, Any?>>).map { MapToObject.toPhotoInfo(it) })
                "ApplyTemplateEvent" -> ApplyTemplateEvent(template = (uiEvent.params["template"] as Map<String, Any?>?)?.let { MapToObject.toEntity(it) } as Template)
                "SetDateCreatedEvent" -> SetDateCreatedEvent(date = (uiEvent.params["date"] as Number).toLong())
                "TakePhotoEvent" -> TakePhotoEvent()
                "LoadEntryContents" -> LoadEntryContents
                "SetReminderEvent" -> SetReminderEvent(time = MapToObject.toDateTime(uiEvent.params["time"] as Map<String, Any?>))
                "RemovePhotoEvent" -> RemovePhotoEvent(photo = (uiEvent.params["photo"]) as String)
                "DeleteEntryEvent" -> DeleteEntryEvent()
                "StartPickingPlaceEvent" -> StartPickingPlaceEvent
                "GuideMiddlePhotosDoneEvent" -> GuideMiddlePhotosDoneEvent
                "SetMoodEvent" -> SetMoodEvent(moodAndFeels = (uiEvent.params["moodAndFeels"] as Map<String, Any?>?)?.let { MapToObject.toUIMoodAndFeels(it) })
                "SetPlaceEvent" -> SetPlaceEvent(placeInfo = (uiEvent.params["placeInfo"] as Map<String, Any?>?)?.let { MapToObject.toPlaceInfo(it) })
                "TitleTextFiledChangedEvent" -> TitleTextFiledChangedEvent(title = uiEvent.params["title"] as String)
                "SaveAndFinishEditingEvent" -> SaveAndFinishEditingEvent
                "SetPlaceAsLatestUsedEvent" -> SetPlaceAsLatestUsedEvent
                "GetTimeAndPlaceSuggestFromPhotosEvent" -> GetTimeAndPlaceSuggestFromPhotosEvent(photos = (uiEvent.params["photos"] as List<Map<String, Any?>>).map { MapToObject.toPhotoInfo(it) })
                "TakePhotoTakenEvent" -> TakePhotoTakenEvent(photo = MapToObject.toPhotoInfo(uiEvent.params["photo"] as Map<String, Any?>))
                "DoneWithSuggestionsFromPhotosEvent" -> DoneWithSuggestionsFromPhotosEvent
                "EditLabelsEvent" -> EditLabelsEvent(labelsToAdd = (uiEvent.params["labelsToAdd"] as List<Map<String, Any?>>).map { MapToObject.toItem(it) as Item<DetailItem> }, labelToRemove = (uiEvent.params["labelToRemove"] as List<Map<String, Any?>>).map { MapToObject.toItem(it) as Item<DetailItem> })
                "FindAndAddPlaceRequestEvent" -> FindAndAddPlaceRequestEvent()
                "AddPhotosEvent" -> AddPhotosEvent(photos = (uiEvent.params["photos"] as List<Map<String, Any?>>).map { MapToObject.toPhotoInfo(it) }, groupId = uiEvent.params["groupId"] as Int?)
                "GuideOrganizingDoneEvent" -> GuideOrganizingDoneEvent
                "AddPhotosStopEvent" -> AddPhotosStopEvent
                "ContentTextFieldChangedEvent" -> ContentTextFieldChangedEvent(index = uiEvent.params["index"] as Int, text = MapToObject.toCharSequence(uiEvent.params["text"] as Map<String, Any?>))
                "AddCommentEvent" -> AddCommentEvent(text = uiEvent.params["text"] as String)
                "ToEditModeEvent" -> ToEditModeEvent
                
                else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
            }
}
