package org.welvitra.diary.core.presentation.screen.notesList

import app.ixbetro.ixbetro.communication.MapToObject
import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.core.entity.Entity
import org.welvitra.diary.core.entity.HasMood
import org.welvitra.diary.core.presentation.communication.UIEvent
import serializable.toSerializable
import org.welvitra.diary.core.entity.HasPhoto

/**
 * A missing key or a value of the wrong type makes the cast throw an exception. Only color, label,
 * container and moodAndFeels are cast as nullable, so only those may be absent and arrive as null.
 * Because of type erasure, the List and Item casts are unchecked, and their element types are not
 * verified here.
 */
fun toEvent(uiEvent: UIEvent): NotesListEvent {
    with(uiEvent) {
        // Names must match exactly. For example, eventName "SearchEvent" with params {"text":
        // "milk"} gives SearchEvent("milk"). LoadMoreEvent reads no params, and any unknown name
        // falls through to the IllegalArgumentException.
        when (eventName) {
            "AddItemToNoteEvent" -> return AddItemToNoteEvent(params["title"] as String, params["note"] as String)
            "TogglePinnedEvent" -> return TogglePinnedEvent(params["note"] as String)
            "SetColorEvent" -> return SetColorEvent(params["note"] as String, (params["color"] as Map<String, Any?>?)?.let { MapToObject.toColor(it).toSerializable() })
            "OrganizeEvent" -> return OrganizeEvent((params["toAdd"] as List<Map<String, Any?>>).map { MapToObject.toItem(it) as Item<DetailItem> }, (params["toRemove"] as List<Map<String, Any?>>).map { MapToObject.toItem(it) as Item<DetailItem> }, params["noteId"] as String)
            "LoadMoreEvent" -> return LoadMoreEvent
            "SetReminderEvent" -> return SetReminderEvent(MapToObject.toDateTime(params["time"] as Map<String, Any?>), MapToObject.toItem(params["entity"] as Map<String, Any?>) as Item<Entity>)
            "SetFilterEvent" -> return SetFilterEvent((params["label"] as Map<String, Any?>?)?.let { MapToObject.toItem(it).toSerializable() })
            "DownloadPhotoRequestEvent" -> return DownloadPhotoRequestEvent((params["container"] as Map<String, Any?>?)?.let { MapToObject.toItem(it) as Item<HasPhoto> }, params["photo"] as String)
            "SetSortedByTimeEvent" -> return SetSortedByTimeEvent(params["dateCreatedAscending"] as Boolean)
            "DeleteEvent" -> return DeleteEvent(params["note"] as String)
            "SetItemStateEvent" -> return SetItemStateEvent(params["noteItem"] as String, MapToObject.toTodoSectionState(params["state"] as Map<String, Any?>))
            "SetMoodEvent" -> return SetMoodEvent((params["moodAndFeels"] as Map<String, Any?>?)?.let { MapToObject.toUIMoodAndFeels(it) }, MapToObject.toItem(params["hasMood"] as Map<String, Any?>) as Item<HasMood>)
            "SearchEvent" -> return SearchEvent(params["text"] as String)
            "ToggleHideFromMainEvent" -> return ToggleHideFromMainEvent(params["note"] as String)
            "MakeTodoEvent" -> return MakeTodoEvent(params["noteItem"] as String, params["note"] as String, MapToObject.toDateTimeDate(params["dateStart"] as Map<String, Any?>), MapToObject.toTodoSectionInterval(params["sectionInterval"] as Map<String, Any?>))
            "ToggleArchiveEvent" -> return ToggleArchiveEvent(params["note"] as String)
            "AddCommentEvent" -> return AddCommentEvent(params["text"] as String, params["note"] as String)
            "DeleteItemEvent" -> return DeleteItemEvent(params["noteItem"] as String)
            else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
        }
    }
}
