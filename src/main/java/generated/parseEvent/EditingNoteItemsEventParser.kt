/*
 * Turns a UIEvent into an editing-note-items event by matching its eventName exactly and reading
 * typed values from its params map. An unmatched name throws IllegalArgumentException, and an
 * absent or mistyped param makes a cast throw, so callers get either a fully built event or an
 * exception.
 */
package generated.parseEvent

import app.ixbetro.ixbetro.communication.MapToObject
import org.welvitra.diary.appcore.entity.Note
import org.welvitra.diary.core.presentation.communication.UIEvent
import org.welvitra.diary.core.presentation.screen.editingNoteItems.DeleteItemEvent
import org.welvitra.diary.core.presentation.screen.editingNoteItems.EditingNoteItemsEvent
import org.welvitra.diary.core.presentation.screen.editingNoteItems.NoteReadyEvent
import org.welvitra.diary.core.presentation.screen.editingNoteItems.QueryOnDueItemsEvent
import org.welvitra.diary.core.presentation.screen.editingNoteItems.SaveEvent
import org.welvitra.diary.core.presentation.screen.editingNoteItems.UpdateOrderEvent
import org.welvitra.diary.core.presentation.screen.editingNoteItems.UpdateTitleEvent

object EditingNoteItemsEventParser {
  fun toEvent(uiEvent: UIEvent): EditingNoteItemsEvent =  when(uiEvent.eventName) {
    "SaveEvent" -> {
      // Singleton event returned without reading params.
      SaveEvent
    }
    "UpdateOrderEvent" -> {
      // Keys and values are converted one by one so that nulls fail early
      val updateMap = (uiEvent.params["updateMap"] as Map<Any, Any?>)
        .mapKeys { it.key as String }
        .mapValues { it.value as Double }
      UpdateOrderEvent(updateMap = updateMap)
    }
    "QueryOnDueItemsEvent" -> {
      val noteId = uiEvent.params["noteId"] as String
      QueryOnDueItemsEvent(noteId = noteId)
    }
    "NoteReadyEvent" -> {
      // If note is absent, let is skipped and casting null to Note throws; otherwise
      // MapToObject.toEntity builds it and its result must be a Note.
      val note = uiEvent.params["note"]?.let { MapToObject.toEntity(it as Map<String, Any?>) } as Note
      NoteReadyEvent(note = note)
    }
    "UpdateTitleEvent" -> {
      val editingId = uiEvent.params["editingId"] as String
      val newTitle = uiEvent.params["newTitle"] as String
      UpdateTitleEvent(editingId = editingId,newTitle = newTitle)
    }
    "DeleteItemEvent" -> {
      val editingId = uiEvent.params["editingId"] as String
      DeleteItemEvent(editingId = editingId)
    }
    else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
  }
}
