/*
 * Serializes NotesListEvent values to JSON and reports the name string under which
 * NotesListEventParser.toEvent decodes them, so the two results together let the parser rebuild
 * the event. Only SetFilterEvent, SetColorEvent, AddFilterEvent, RemoveFilterEvent and
 * ReorderFiltersEvent are covered, and JvmName fixes the Java class name for these top-level
 * functions.
 */
@file:JvmName("NotesListEventParserKt")

package generated.parseEvent

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.presentation.screen.notesList.AddFilterEvent
import org.welvitra.diary.core.presentation.screen.notesList.NotesListEvent
import org.welvitra.diary.core.presentation.screen.notesList.RemoveFilterEvent
import org.welvitra.diary.core.presentation.screen.notesList.ReorderFiltersEvent
import org.welvitra.diary.core.presentation.screen.notesList.SetColorEvent
import org.welvitra.diary.core.presentation.screen.notesList.SetFilterEvent

/**
 * Each branch passes the event to the shared JSON instance with its own serializer. Events built
 * from raw params, such as SearchEvent or LoadMoreEvent, reach else and throw.
 */
fun NotesListEvent.stringify(): String {
    return when (this) {
		is SetFilterEvent -> stringify(JSON, SetFilterEvent.serializer(), this)
		is SetColorEvent -> stringify(JSON, SetColorEvent.serializer(), this)
		is AddFilterEvent -> stringify(JSON, AddFilterEvent.serializer(), this)
		is RemoveFilterEvent -> stringify(JSON, RemoveFilterEvent.serializer(), this)
		is ReorderFiltersEvent -> stringify(JSON, ReorderFiltersEvent.serializer(), this)
        else -> throw IllegalArgumentException("event is not serializable: $this")
    }
}

/**
 * These strings must stay equal to the toEvent keys, or the round trip breaks.
 */
val NotesListEvent.name: String get() {
  return when (this) {
	  is SetFilterEvent -> "SetFilterEvent"
	  is SetColorEvent -> "SetColorEvent"
	  is AddFilterEvent -> "AddFilterEvent"
	  is RemoveFilterEvent -> "RemoveFilterEvent"
	  is ReorderFiltersEvent -> "ReorderFiltersEvent"
	  else -> throw IllegalArgumentException("event is not serializable: $this")
  }
}
