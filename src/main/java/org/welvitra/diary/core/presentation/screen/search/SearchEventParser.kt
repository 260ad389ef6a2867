/*
 * Turns a generic UIEvent, which is an event name plus an untyped params map, into the typed
 * SearchEvent that the search screen handles. The single function picks a branch by event name,
 * reads that branch's keys from params and casts each to the type it expects. Nested maps go
 * through MapToObject converters, and several results are then wrapped with toSerializable before
 * being placed in the event. A name with no branch, or a param with the wrong shape, fails with an
 * exception rather than producing a default event.
 */
package org.welvitra.diary.core.presentation.screen.search

import app.ixbetro.ixbetro.communication.MapToObject
import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.core.entity.Commentable
import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.core.entity.Entity
import org.welvitra.diary.core.entity.HasMood
import org.welvitra.diary.core.entity.HasSwatches
import org.welvitra.diary.core.entity.toItem
import org.welvitra.diary.core.presentation.communication.UIEvent
import serializable.toSerializable
import org.welvitra.diary.core.entity.HasPhoto

/**
 * Each branch trusts the sender to supply every key it reads, so a missing key fails the non-null
 * cast and a value of another type raises ClassCastException. Only "moodAndFeels", "container",
 * "mood" and "feel" may be absent or null, and they then pass null into the event. Casts to
 * List<Map<String, Any?>> are unchecked because of erasure, so a bad element only fails when map
 * reaches it. "currentSize" is read as Number so that a Double or an Int both work, for example
 * 20.0 becomes 20L.
 */
internal fun toEvent(uiEvent: UIEvent): SearchEvent {
    // Matching is on the exact, case-sensitive eventName string. ClearFilterEvent and
    // RefreshResultEvent are returned as the same object each time and read no params. The else
    // branch puts the whole uiEvent into the exception message, so an unhandled name shows up
    // together with its params.
    return when(uiEvent.eventName){
        "SearchKeyUpdateEvent" -> SearchKeyUpdateEvent(uiEvent.params["key"] as String)
        "AddItemToNoteEvent" -> AddItemToNoteEvent(uiEvent.params["title"] as String, uiEvent.params["note"] as String)
        "EditLabelsEvent" -> EditLabelsEvent(
            (uiEvent.params["labelsToAdd"] as List<Map<String, Any?>>).map { (MapToObject.toItem(it) as Item<DetailItem>).toSerializable() },
            (uiEvent.params["labelToRemove"] as List<Map<String, Any?>>).map { (MapToObject.toItem(it) as Item<DetailItem>).toSerializable() },
            uiEvent.params["entryId"] as String
        )
        "TurnItemToTodoEvent" -> TurnItemToTodoEvent(
            uiEvent.params["noteItem"] as String,
            uiEvent.params["note"] as String,
            MapToObject.toDateTimeDate(uiEvent.params["dateStart"] as Map<String, Any?>),
            MapToObject.toTodoSectionInterval(uiEvent.params["sectionInterval"] as Map<String, Any?>)
        )
        "AddCommentEvent" -> AddCommentEvent(
            uiEvent.params["text"] as String,
            MapToObject.toItem(uiEvent.params["commentable"] as Map<String, Any?>) as Item<Commentable>
        )
        "EntryDeleteEvent" -> EntryDeleteEvent(uiEvent.params["entry"] as String)
        "SwitchModeEvent" -> SwitchModeEvent(MapToObject.toSearchMode(uiEvent.params["mode"] as Map<String, Any?>).toSerializable())
        "SetColorEvent" -> SetColorEvent(
            (MapToObject.toItem(uiEvent.params["item"] as Map<String, Any?>) as Item<HasSwatches>).toSerializable(),
            MapToObject.toColor(uiEvent.params["color"] as Map<String, Any?>).toSerializable()
        )
        "SetMoodEvent" -> SetMoodEvent(
            uiEvent.params["moodAndFeels"]?.let { MapToObject.toUIMoodAndFeels(it as Map<String, Any?>) },
            MapToObject.toItem(uiEvent.params["hasMood"] as Map<String, Any?>) as Item<HasMood>
        )
        "SetFeelFilterEvent" -> SetFeelFilterEvent(uiEvent.params["feel"] as String?)
        "DeleteFeelEvent" -> DeleteFeelEvent(uiEvent.params["feel"] as String)
        "DeleteEvent" -> DeleteEvent(uiEvent.params["note"] as String)
        "ToggleArchiveEvent" -> ToggleArchiveEvent(uiEvent.params["note"] as String)
        "SetNoteColorEvent" -> SetNoteColorEvent(
            uiEvent.params["note"] as String,
            MapToObject.toColor(uiEvent.params["color"] as Map<String, Any?>).toSerializable()
        )
        "SetReminderEvent" -> SetReminderEvent(
            MapToObject.toDateTime(uiEvent.params["time"] as Map<String, Any?>),
            MapToObject.toItem(uiEvent.params["entity"] as Map<String, Any?>) as Item<Entity>
        )
        "TogglePinnedEvent" -> TogglePinnedEvent(uiEvent.params["note"] as String)
        "ToggleHideFromMainEvent" -> ToggleHideFromMainEvent(uiEvent.params["note"] as String)
        "AddDetailItemFilterEvent" -> AddDetailItemFilterEvent(
            (uiEvent.params["detailItems"] as List<Map<String, Any?>>).map { MapToObject.toEntity(it) as DetailItem },
            uiEvent.params["clearText"] as Boolean
        )
        "RemoveDetailItemFilterEvent" -> RemoveDetailItemFilterEvent(
            (uiEvent.params["detailItems"] as List<Map<String, Any?>>).map { (MapToObject.toEntity(it) as DetailItem).toItem().toSerializable() }
        )
        "DeleteItemEvent" -> DeleteItemEvent(uiEvent.params["noteItem"] as String)
        "SetItemStateEvent" -> SetItemStateEvent(
            uiEvent.params["noteItem"] as String,
            MapToObject.toTodoSectionState(uiEvent.params["state"] as Map<String, Any?>)
        )
        "LoadMoreRequestEvent" -> LoadMoreRequestEvent((uiEvent.params["currentSize"] as Number).toLong())
        "RequestPhotoDownloadEvent" -> RequestPhotoDownloadEvent(
            uiEvent.params["container"]?.let { MapToObject.toItem(it as Map<String, Any?>) as Item<HasPhoto> },
            uiEvent.params["photo"] as String
        )
        "ClearFilterEvent" -> ClearFilterEvent
        "SetMoodFilterEvent" -> SetMoodFilterEvent(uiEvent.params["mood"]?.let { MapToObject.toMood(it as Map<String, Any?>).toSerializable() })
        "RefreshResultEvent" -> RefreshResultEvent
        else -> {throw IllegalArgumentException("toEvent: no support for $uiEvent")}
    }
}
