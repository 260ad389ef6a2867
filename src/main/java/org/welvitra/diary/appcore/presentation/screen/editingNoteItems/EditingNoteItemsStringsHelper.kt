/*
 * Turns a UIEvent, identified by eventName with untyped params, into a typed screen event, casting
 * each param to the type that event needs.
 */
package org.welvitra.diary.appcore.presentation.screen.editingNoteItems

import app.ixbetro.ixbetro.communication.MapToObject
import org.welvitra.diary.appcore.entity.Note
import org.welvitra.diary.core.presentation.communication.UIEvent

object EditingNoteItemsStringsHelper {

    /**
     * A missing or mistyped param raises a cast exception; for example, updateMap values sent as
     * integers rather than Doubles fail. Unknown event names throw IllegalArgumentException.
     */
    fun toEvent(uiEvent: UIEvent): EditingNoteItemsEvent {
        return when (uiEvent.eventName) {
            "SaveEvent" ->  SaveEvent
            "UpdateOrderEvent" -> UpdateOrderEvent((uiEvent.params.get("updateMap") as Map<*,*>).mapKeys { it.key as String }.mapValues { it.value as Double })
            "QueryOnDueItemsEvent" -> QueryOnDueItemsEvent(uiEvent.params["noteId"] as String)
            "NoteReadyEvent" -> NoteReadyEvent((uiEvent.params.get("note") as Map<String, Any?>?)?.let { MapToObject.toEntity(it) } as Note)
            "UpdateTitleEvent" -> UpdateTitleEvent(uiEvent.params["editingId"] as String, uiEvent.params["newTitle"] as String)
            "DeleteItemEvent" -> DeleteItemEvent(uiEvent.params["editingId"] as String)
            else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
        }
    }

}
