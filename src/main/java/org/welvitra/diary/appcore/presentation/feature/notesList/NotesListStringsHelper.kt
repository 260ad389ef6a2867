/*
 * Turns a generic UIEvent into one of the typed notes-list events by switching on its event name
 * string and reading each argument from its params map. Entity arguments arrive as nested maps and
 * go through MapToObject.toEntity, or toItem, toColor, toDateTime and similar helpers, before
 * being cast to the type each event constructor expects. Plain strings are cast directly. Any name
 * outside the listed cases is rejected with an exception, so a new event type needs its own branch
 * here.
 */
package org.welvitra.diary.appcore.presentation.feature.notesList

import app.ixbetro.ixbetro.communication.MapToObject
import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.core.entity.Entity
import org.welvitra.diary.core.entity.HasMood
import org.welvitra.diary.core.entity.HasPhoto
import org.welvitra.diary.appcore.entity.Note
import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.appcore.entity.NoteItem
import org.welvitra.diary.core.presentation.communication.UIEvent

object NotesListStringsHelper {
    fun toEvent(uiEvent: UIEvent): NotesListEvent {

        // Declared without a value: each branch assigns it exactly once and the else branch
        // throws, which is what lets Kotlin accept the read at the return.
        val compile: NotesListEvent


        when (uiEvent.eventName) {
            "AddItemToNoteEvent" -> {
                // If the "note" key is missing, run is skipped and null is cast to the non-null
                // Note type, which throws instead of building an event.
                compile = AddItemToNoteEvent(uiEvent.params["title"] as String, uiEvent.params["note"]?.run { MapToObject.toEntity(this as Map<String, Any>) } as Note)
            }
            "TogglePinnedEvent" -> {
                compile = TogglePinnedEvent(uiEvent.params["note"]?.run { MapToObject.toEntity(this as Map<String, Any>) } as Note)
            }
            "SetColorEvent" -> {
                compile = SetColorEvent(uiEvent.params["note"]?.run { MapToObject.toEntity(this as Map<String, Any>) } as Note, MapToObject.toColor(uiEvent.params["color"] as Map<String, Any?>))
            }
            "OrganizeEvent" -> {
                // Both lists are required: every element map is converted and cast to DetailItem,
                // so one element of another type makes the whole conversion throw.
                compile = OrganizeEvent((uiEvent.params["toAdd"] as List<Map<String, Any?>>).map { it?.run { MapToObject.toEntity(this) } as DetailItem }, (uiEvent.params["toRemove"] as List<Map<String, Any?>>).map { it?.run { MapToObject.toEntity(this) } as DetailItem }, uiEvent.params["noteId"] as String)
            }
            "SetReminderEvent" -> {
                compile = SetReminderEvent(MapToObject.toDateTime(uiEvent.params["time"] as Map<String, Any?>), uiEvent.params["entity"]?.run { MapToObject.toEntity(this as Map<String, Any>) } as Entity)
            }
            "DownloadPhotoRequestEvent" -> {
                // The cast to Item<HasPhoto> sits inside run, so a missing container yields a null
                // container rather than an exception; only the photo string must be present.
                compile = DownloadPhotoRequestEvent(uiEvent.params["container"]?.run { MapToObject.toItem(this as Map<String, Any>) as Item<HasPhoto> }, uiEvent.params["photo"] as String)
            }
            "DeleteEvent" -> {
                compile = DeleteEvent(uiEvent.params["note"] as String)
            }
            "SetItemStateEvent" -> {
                compile = SetItemStateEvent(uiEvent.params["item"]?.run { MapToObject.toEntity(this as Map<String, Any>) } as NoteItem, MapToObject.toTodoSectionState(uiEvent.params["state"] as Map<String, Any?>))
            }
            "SetMoodEvent" -> {
                // Mood data is optional here: a missing "moodAndFeels" entry passes null, whereas
                // a missing "hasMood" entry throws on the cast to HasMood.
                compile = SetMoodEvent(uiEvent.params["moodAndFeels"]?.run { MapToObject.toUIMoodAndFeels(this as Map<String, Any>) }, uiEvent.params["hasMood"]?.run { MapToObject.toEntity(this as Map<String, Any>) } as HasMood)
            }
            "ToggleHideFromMainEvent" -> {
                compile = ToggleHideFromMainEvent(uiEvent.params["note"]?.run { MapToObject.toEntity(this as Map<String, Any>) } as Note)
            }
            "MakeTodoEvent" -> {
                compile = MakeTodoEvent(
                        uiEvent.params["item"]?.run { MapToObject.toEntity(this as Map<String, Any>) } as NoteItem,
                        uiEvent.params["note"]?.run { MapToObject.toEntity(this as Map<String, Any>) } as Note,
                        MapToObject.toDateTimeDate(uiEvent.params["dateStart"] as Map<String, Any?>),
                        MapToObject.toTodoSectionInterval(uiEvent.params["sectionInterval"] as Map<String, Any?>))
            }
            "ToggleArchiveEvent" -> {
                compile = ToggleArchiveEvent(uiEvent.params["note"]?.run { MapToObject.toEntity(this as Map<String, Any>) } as Note)
            }
            "AddCommentEvent" -> {
                compile = AddCommentEvent(uiEvent.params["text"] as String, uiEvent.params["note"]?.run { MapToObject.toEntity(this as Map<String, Any>) } as Note)
            }
            "DeleteItemEvent" -> {
                compile = DeleteItemEvent(uiEvent.params["item"]?.run { MapToObject.toEntity(this as Map<String, Any>) } as NoteItem)
            }
            else -> {
                // Thrown for any event name not matched above; the message embeds the whole
                // UIEvent as text.
                throw IllegalArgumentException("toEvent: no support for $uiEvent")
            }
        }

        return compile
    }
}
