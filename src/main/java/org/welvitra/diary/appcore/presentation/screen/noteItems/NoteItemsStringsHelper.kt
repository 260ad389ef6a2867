package org.welvitra.diary.appcore.presentation.screen.noteItems

import app.ixbetro.ixbetro.communication.MapToObject
import org.welvitra.diary.appcore.entity.Note
import org.welvitra.diary.appcore.entity.NoteItem
import org.welvitra.diary.core.presentation.communication.UIEvent

object NoteItemsStringsHelper {
    /**
     * Matching is by exact eventName string. A missing or wrongly typed required param throws at
     * its cast instead of falling back to a default.
     */
    fun toEvent(uiEvent: UIEvent): NoteItemsEvent = when (uiEvent.eventName) {

        "ItemTitleChangedEvent" -> {
            // Entity params share one pattern. The map is cast as nullable, and toEntity runs only
            // when it is present. The result is then cast to a non-null NoteItem, so an absent
            // "item" key still fails here.
            ItemTitleChangedEvent(
                (uiEvent.params["item"] as Map<String, Any?>?)?.let { MapToObject.toEntity(it) } as NoteItem,
                (uiEvent.params["title"] as String)
            )
        }

        "InsertItemEvent" -> {
            // "position" is optional: an absent key passes through as null.
            InsertItemEvent(
                uiEvent.params["title"] as String,
                uiEvent.params["position"] as Int?
            )
        }

        "AddNewItemEvent" -> {
            AddNewItemEvent(
                uiEvent.params["text"] as String
            )
        }

        "SetReminderEvent" -> {
            // "time" is required, so it is passed straight to toDateTime. Compare SnoozeEvent,
            // which converts its time with toDateTimeDate.
            SetReminderEvent(
                MapToObject.toDateTime(uiEvent.params["time"] as Map<String, Any?>),
                (uiEvent.params["noteItem"] as Map<String, Any?>?)?.let { MapToObject.toEntity(it) } as NoteItem
            )
        }


        "MoveItemViewModeEvent" -> {
            // All three ints are required, including "moveId", which the edit-mode move does not
            // take.
            MoveItemViewModeEvent(
                (uiEvent.params["from"] as Int),
                (uiEvent.params["to"] as Int),
                (uiEvent.params["moveId"] as Int)
            )
        }

        "SwitchToViewModeEvent" -> SwitchToViewModeEvent

        "NoteReadyEvent" -> {
            NoteReadyEvent(
                (uiEvent.params["note"] as Map<String, Any?>?)?.let { MapToObject.toEntity(it) } as Note
            )
        }

        "DeleteEvent" -> {
            DeleteEvent(
                (uiEvent.params["noteItem"] as Map<String, Any?>?)?.let { MapToObject.toEntity(it) } as NoteItem
            )
        }

        "SetItemStateEvent" -> SetItemStateEvent(

            (uiEvent.params["item"] as Map<String, Any?>?)?.let { MapToObject.toEntity(it) } as NoteItem,
            MapToObject.toTodoSectionState(uiEvent.params["state"] as Map<String, Any?>)
        )


        "QueryNoteItemsEvent" ->
            QueryNoteItemsEvent(
            uiEvent.params["noteId"] as String
        )

        "NoteChangedEvent" ->
            NoteChangedEvent(
                    (uiEvent.params["note"] as Map<String, Any?>?)?.let { MapToObject.toEntity(it) } as Note
            )


        "ClearSnoozeEvent" -> {
            ClearSnoozeEvent(
                    (uiEvent.params["item"] as Map<String, Any?>?)?.let { MapToObject.toEntity(it) } as NoteItem
            )
        }


        "MakeTodoEvent" -> {
            // "dateStart" and "sectionInterval" are optional: absent keys give null instead of
            // failing, while "item" is still required.
            MakeTodoEvent(
                item = (uiEvent.params["item"] as Map<String, Any?>?)?.let { MapToObject.toEntity(it) } as NoteItem,
                dateStart = (uiEvent.params["dateStart"] as Map<String, Any?>?)?.let { MapToObject.toDateTimeDate(it) },
                sectionInterval = (uiEvent.params["sectionInterval"] as Map<String, Any?>?)?.let { MapToObject.toTodoSectionInterval(it) }
            )
        }

        "MoveItemEditModeEvent" -> {
            // Both positions must be present Ints; a null or a Long would fail the cast.
            MoveItemEditModeEvent(uiEvent.params["from"].let { it as Int }, uiEvent.params["to"].let { it as Int })
        }

        "SnoozeEvent" -> {
            SnoozeEvent(
                (uiEvent.params["item"] as Map<String, Any?>?)?.let { MapToObject.toEntity(it) } as NoteItem,
                MapToObject.toDateTimeDate(uiEvent.params["time"] as Map<String, Any?>)
            )
        }

        "UpdateEditingOrdersEvent" -> {
            // Each key must be a String and each value a Double, cast entry by entry. For example,
            // {"a": 1.5} converts, but {"a": 1} fails because an Int value is not a Double.
            UpdateEditingOrdersEvent((uiEvent.params["orders"] as Map<Any, Any?>)
                    .mapKeys { it.key as String }
                                                 .mapValues { it.value as Double })
        }
        "SwitchToEditModeEvent" -> SwitchToEditModeEvent
        else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
    }
}
