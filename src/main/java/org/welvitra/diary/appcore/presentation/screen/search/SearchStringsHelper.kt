/*
 * Turns a generic UI event, which is a name string plus a map of parameters, into one typed
 * SearchEvent. The event name picks the branch, and each branch rebuilds its arguments from nested
 * maps through MapToObject converters. Entity maps go through MapToObject.toEntity and are then
 * cast to the type the event expects. The object holds no state, so calls can come in any order.
 */
package org.welvitra.diary.appcore.presentation.screen.search

import app.ixbetro.ixbetro.communication.MapToObject
import org.welvitra.diary.core.entity.Commentable
import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.core.entity.Entity
import org.welvitra.diary.appcore.entity.Entry
import org.welvitra.diary.core.entity.HasMood
import org.welvitra.diary.core.entity.HasSwatches
import org.welvitra.diary.appcore.entity.Note
import org.welvitra.diary.appcore.entity.NoteItem
import org.welvitra.diary.appcore.entity.feel.Feel
import org.welvitra.diary.core.presentation.communication.UIEvent

/**
 * Stateless singleton; its only entry point is toEvent.
 */
object SearchStringsHelper {
    /**
     * Unknown event names throw IllegalArgumentException. Most keys are read with unchecked
     * non-null casts, so a missing key or a value of the wrong type throws instead of returning an
     * event. Only "feel", "container", "moodAndFeels" and "mood" may be absent, and each then
     * gives a null argument. ClearFilterEvent and RefreshResultEvent take no parameters and are
     * returned as singletons. "currentSize" accepts any Number, so 20 or 20.0 becomes 20L, and
     * 20.7 is truncated to 20L by toLong. Color maps pass through toAndroidInt before they are
     * stored in the event.
     */
    fun toEvent(uiEvent: UIEvent): SearchEvent {
        // Every branch reads its arguments by string key from this map, and the keys differ from
        // event to event.
        val params = uiEvent.params
        // Matching is by exact, case-sensitive string equality against the literal names below.
        return when (uiEvent.eventName) {
            "SetFeelFilterEvent" -> {
                // An absent or null "feel" entry leaves this null, so the result is
                // SetFeelFilterEvent(null).
                val feelParam = params["feel"]
                // toEntity gives back a general entity. If the map describes any type other than
                // Feel, this cast throws rather than returning null.
                val feel = feelParam?.let { MapToObject.toEntity(feelParam as Map<String, Any>) as Feel? }
                // Wraps the converted feel, which may be null, in the filter event.
                SetFeelFilterEvent(feel)
            }
            "ClearFilterEvent" -> ClearFilterEvent
            "RequestPhotoDownloadEvent" -> RequestPhotoDownloadEvent(
                (params["container"] as Map<String, Any>?)?.let { MapToObject.toItem(it) },
                params["photo"] as String
            )
            "RemoveDetailItemFilterEvent" -> RemoveDetailItemFilterEvent(
                (params["detailItems"] as List<Map<String, Any>>)
                    .map { MapToObject.toEntity(it) as DetailItem }
            )
            "SetNoteColorEvent" -> SetNoteColorEvent(
                MapToObject.toEntity(params["note"] as Map<String, Any>) as Note,
                MapToObject.toColor(params["color"] as Map<String, Any>).toAndroidInt()
            )
            "DeleteEvent" -> DeleteEvent(MapToObject.toEntity(params["note"] as Map<String, Any>) as Note)
            "SetItemStateEvent" -> SetItemStateEvent(
                MapToObject.toEntity(params["item"] as Map<String, Any>) as NoteItem,
                MapToObject.toTodoSectionState(params["state"] as Map<String, Any>)
            )
            "SetMoodEvent" -> SetMoodEvent(
                (params["moodAndFeels"] as Map<String, Any>?)?.let { MapToObject.toUIMoodAndFeels(it) },
                MapToObject.toEntity(params["hasMood"] as Map<String, Any>) as HasMood
            )
            "SwitchModeEvent" -> SwitchModeEvent(
                MapToObject.toSearchMode(params["mode"] as Map<String, Any>)
            )
            "ToggleHideFromMainEvent" -> ToggleHideFromMainEvent(
                MapToObject.toEntity(params["note"] as Map<String, Any>) as Note
            )
            "AddDetailItemFilterEvent" -> AddDetailItemFilterEvent(
                (params["detailItems"] as List<Map<String, Any>>)
                    .map { MapToObject.toEntity(it) as DetailItem },
                params["clearText"] as Boolean
            )
            "EntryDeleteEvent" -> EntryDeleteEvent(
                MapToObject.toEntity(params["entry"] as Map<String, Any>) as Entry
            )
            "RefreshResultEvent" -> RefreshResultEvent
            "SetMoodFilterEvent" -> SetMoodFilterEvent(
                (params["mood"] as Map<String, Any>?)?.let { MapToObject.toMood(it) }
            )
            "EditLabelsEvent" -> EditLabelsEvent(
                (params["labelsToAdd"] as List<Map<String, Any>>)
                    .map { MapToObject.toEntity(it) as DetailItem },
                (params["labelToRemove"] as List<Map<String, Any>>)
                    .map { MapToObject.toEntity(it) as DetailItem },
                params["entryId"] as String
            )
            "TurnItemToTodoEvent" -> TurnItemToTodoEvent(
                MapToObject.toEntity(params["item"] as Map<String, Any>) as NoteItem,
                MapToObject.toEntity(params["note"] as Map<String, Any>) as Note,
                MapToObject.toDateTimeDate(params["dateStart"] as Map<String, Any>),
                MapToObject.toTodoSectionInterval(params["sectionInterval"] as Map<String, Any>)
            )
            "ToggleArchiveEvent" -> ToggleArchiveEvent(
                MapToObject.toEntity(params["note"] as Map<String, Any>) as Note
            )
            "AddCommentEvent" -> AddCommentEvent(
                params["text"] as String,
                MapToObject.toEntity(params["commentable"] as Map<String, Any>) as Commentable
            )
            "DeleteItemEvent" -> DeleteItemEvent(
                MapToObject.toEntity(params["item"] as Map<String, Any>) as NoteItem
            )
            "AddItemToNoteEvent" -> AddItemToNoteEvent(
                params["title"] as String,
                MapToObject.toEntity(params["note"] as Map<String, Any>) as Note
            )
            "SearchKeyUpdateEvent" -> SearchKeyUpdateEvent(params["key"] as String)
            "TogglePinnedEvent" -> TogglePinnedEvent(
                MapToObject.toEntity(params["note"] as Map<String, Any>) as Note
            )
            "SetColorEvent" -> SetColorEvent(
                MapToObject.toEntity(params["item"] as Map<String, Any>) as HasSwatches,
                MapToObject.toColor(params["color"] as Map<String, Any>).toAndroidInt()
            )
            "DeleteFeelEvent" -> DeleteFeelEvent(
                MapToObject.toEntity(params["feel"] as Map<String, Any>) as Feel
            )
            "SetReminderEvent" -> SetReminderEvent(
                MapToObject.toDateTime(params["time"] as Map<String, Any>),
                MapToObject.toEntity(params["entity"] as Map<String, Any>) as Entity
            )
            "LoadMoreRequestEvent" -> LoadMoreRequestEvent(
                (params["currentSize"] as Number).toLong()
            )
            else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
        }
    }
}
