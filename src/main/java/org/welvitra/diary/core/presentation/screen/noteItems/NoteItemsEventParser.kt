/*
 * Turns a generic UI event, a name plus a parameter map, into the typed note-items event it names.
 * The single function matches on the event name and casts or converts each needed parameter, with
 * nested maps going through MapToObject.
 */
package org.welvitra.diary.core.presentation.screen.noteItems

import app.ixbetro.ixbetro.communication.MapToObject
import org.welvitra.diary.appcore.entity.Note
import org.welvitra.diary.appcore.entity.NoteItem
import org.welvitra.diary.core.presentation.communication.UIEvent

/**
 * A wrong runtime type on any parameter fails its cast with an exception. For example, an "orders"
 * value of 1 arriving as an Int instead of 1.0 fails the cast to Double.
 */
fun toEvent(uiEvent: UIEvent): NoteItemsEvent {
    // Entities arrive as nested maps. A missing required entity yields null from the safe call,
    // and the cast to a non-null type then throws. Only the date and interval in MakeTodoEvent and
    // the position in InsertItemEvent may be absent and stay null.
    val params = uiEvent.params
    // Names are matched exactly and case-sensitively. The two mode-switch names map to shared
    // singletons and read no parameters, and any other name throws IllegalArgumentException.
    return when (uiEvent.eventName) {
    "ClearSnoozeEvent" -> ClearSnoozeEvent((params["item"] as Map<String, Any?>?)?.let { MapToObject.toEntity(it) } as NoteItem)
    "QueryNoteItemsEvent" -> QueryNoteItemsEvent(params["noteId"] as String)
    "SwitchToEditModeEvent" -> SwitchToEditModeEvent
    "NoteReadyEvent" -> NoteReadyEvent((params["note"] as Map<String, Any?>?)?.let { MapToObject.toEntity(it) } as Note)
    "UpdateEditingOrdersEvent" -> UpdateEditingOrdersEvent(
        (params["orders"] as Map<Any, Any?>)
            .mapKeys { it.key as String }
            .mapValues { it.value as Double }
    )
    "ItemTitleChangedEvent" -> ItemTitleChangedEvent(
        (params["noteItem"] as Map<String, Any?>?)?.let { MapToObject.toEntity(it) } as NoteItem,
        params["title"] as String
    )
    "AddNewItemEvent" -> AddNewItemEvent(params["text"] as String)
    "MoveItemViewModeEvent" -> MoveItemViewModeEvent(
        from = params["from"] as Int,
        to = params["to"] as Int,
        moveId = params["moveId"] as Int
    )
    "SnoozeEvent" -> SnoozeEvent(
        (params["item"] as Map<String, Any?>?)?.let { MapToObject.toEntity(it) } as NoteItem,
        time = MapToObject.toDateTimeDate(params["time"] as Map<String, Any?>)
    )
    "SetItemStateEvent" -> SetItemStateEvent(
        (params["item"] as Map<String, Any?>?)?.let { MapToObject.toEntity(it) } as NoteItem,
        MapToObject.toTodoSectionState(params["state"] as Map<String, Any?>)
    )
    "UndoSetItemStateEvent" -> UndoSetItemStateEvent(
        params["noteItem"] as String,
        MapToObject.toTodoSectionState(params["previousState"] as Map<String, Any?>)
    )
    "NoteChangedEvent" -> NoteChangedEvent((params["note"] as Map<String, Any?>?)?.let { MapToObject.toEntity(it) } as Note)
    "MakeTodoEvent" -> MakeTodoEvent(
        (params["item"] as Map<String, Any?>?)?.let { MapToObject.toEntity(it) } as NoteItem,
        (params["dateStart"] as Map<String, Any?>?)?.let { MapToObject.toDateTimeDate(it) },
        (params["sectionInterval"] as Map<String, Any?>?)?.let { MapToObject.toTodoSectionInterval(it) }
    )
    "SwitchToViewModeEvent" -> SwitchToViewModeEvent
    "DeleteEvent" -> DeleteEvent((params["noteItem"] as Map<String, Any?>?)?.let { MapToObject.toEntity(it) } as NoteItem)
    "MoveItemEditModeEvent" -> MoveItemEditModeEvent(params["from"] as Int, params["to"] as Int)
    "SetReminderEvent" -> SetReminderEvent(
        time = MapToObject.toDateTime(params["time"] as Map<String, Any?>),
        noteItem = params["noteItem"] as String
    )
    "InsertItemEvent" -> InsertItemEvent(
        title = params["title"] as String,
        position = params["position"] as Int?
    )
    else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
}
}
