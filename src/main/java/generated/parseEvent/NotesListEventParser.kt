/*
 * Turns a UIEvent, matched by its name string, into the NotesListEvent it describes. Five names
 * are decoded from JSON text stored under the jsonString parameter, five are built from a single
 * raw string parameter, and LoadMoreEvent takes no parameters and is returned as it stands. The
 * reverse direction is in the stringify and name extensions of NotesListEventParserKt, which cover
 * only the five JSON-backed events.
 */
package generated.parseEvent

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.presentation.communication.UIEvent
import org.welvitra.diary.core.presentation.communication.getStringFromMap
import org.welvitra.diary.core.presentation.screen.notesList.AddFilterEvent
import org.welvitra.diary.core.presentation.screen.notesList.AddItemToNoteEvent
import org.welvitra.diary.core.presentation.screen.notesList.DeleteEvent
import org.welvitra.diary.core.presentation.screen.notesList.DeleteItemEvent
import org.welvitra.diary.core.presentation.screen.notesList.LoadMoreEvent
import org.welvitra.diary.core.presentation.screen.notesList.NotesListEvent
import org.welvitra.diary.core.presentation.screen.notesList.RemoveFilterEvent
import org.welvitra.diary.core.presentation.screen.notesList.ReorderFiltersEvent
import org.welvitra.diary.core.presentation.screen.notesList.SearchEvent
import org.welvitra.diary.core.presentation.screen.notesList.SetColorEvent
import org.welvitra.diary.core.presentation.screen.notesList.SetFilterEvent
import org.welvitra.diary.core.presentation.screen.notesList.ToggleHideFromMainEvent

/**
 * Holds no state, so toEvent can be called from any caller without setup.
 */
object NotesListEventParser {

	/**
	 * Names are matched exactly and case-sensitively, and an unknown name throws
	 * IllegalArgumentException whose message includes the whole UIEvent. The raw-parameter
	 * branches cast map values with as String, so a missing key or a non-String value throws at
	 * the cast instead of producing null; for example, a SearchEvent without a text entry fails
	 * there.
	 */
	fun toEvent(uiEvent: UIEvent): NotesListEvent {
        return when (uiEvent.name) {
			"AddItemToNoteEvent" ->  AddItemToNoteEvent(uiEvent.params["title"] as String, uiEvent.params["note"] as String)
			"SetColorEvent" -> parse(JSON, SetColorEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"AddFilterEvent" -> parse(JSON, AddFilterEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"LoadMoreEvent" ->  LoadMoreEvent
			"SetFilterEvent" -> parse(JSON, SetFilterEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"ReorderFiltersEvent" -> parse(JSON, ReorderFiltersEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"DeleteEvent" ->  DeleteEvent(uiEvent.params["note"] as String)
			"RemoveFilterEvent" -> parse(JSON, RemoveFilterEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"SearchEvent" ->  SearchEvent(uiEvent.params["text"] as String)
			"ToggleHideFromMainEvent" ->  ToggleHideFromMainEvent(uiEvent.params["note"] as String)
			"DeleteItemEvent" ->  DeleteItemEvent(uiEvent.params["noteItem"] as String)
            else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
        }
    }

}
