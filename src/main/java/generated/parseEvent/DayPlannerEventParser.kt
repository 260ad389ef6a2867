/*
 * Converts dayPlanner screen events to a name plus JSON text and back for three subtypes. getName
 * and stringify branch on the event's runtime type. toEvent branches on the name and decodes the
 * "jsonString" param with that type's serializer, so each subtype needs a matching entry in all
 * three functions. Unlisted names or types throw IllegalArgumentException.
 */
package generated.parseEvent

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.presentation.communication.UIEvent
import org.welvitra.diary.core.presentation.communication.getStringFromMap
import org.welvitra.diary.core.presentation.screen.dayPlanner.DayPlannerEvent
import org.welvitra.diary.core.presentation.screen.dayPlanner.LoadBlocksSuggestionsFromThemesEvent
import org.welvitra.diary.core.presentation.screen.dayPlanner.LoadForDateEvent
import org.welvitra.diary.core.presentation.screen.dayPlanner.SaveTodayViewConfigEvent

object DayPlannerEventParser{

	fun toEvent(uiEvent: UIEvent): DayPlannerEvent {
		// The name alone chooses the serializer, for example "SaveTodayViewConfigEvent" selects
		// SaveTodayViewConfigEvent.serializer(); the jsonString text is not checked against the
		// name before parse reads it.
		return when(uiEvent.name) {
			"LoadForDateEvent" -> JSON.parse(LoadForDateEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"SaveTodayViewConfigEvent" -> JSON.parse(SaveTodayViewConfigEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"LoadBlocksSuggestionsFromThemesEvent" -> JSON.parse(LoadBlocksSuggestionsFromThemesEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
		}
	}
}

fun DayPlannerEvent.stringify(): String {
	return when(this) {
		is LoadForDateEvent -> JSON.stringify(LoadForDateEvent.serializer(), this)
		is SaveTodayViewConfigEvent -> JSON.stringify(SaveTodayViewConfigEvent.serializer(), this)
		is LoadBlocksSuggestionsFromThemesEvent -> JSON.stringify(LoadBlocksSuggestionsFromThemesEvent.serializer(), this)
		else -> throw IllegalArgumentException("event is not serializable: $this")
	}
}

/**
 * Each returned string is the key toEvent matches on, so a change here needs the same change
 * there.
 */
fun DayPlannerEvent.getName(): String {
	return when(this) {
		is LoadForDateEvent -> "LoadForDateEvent"
		is SaveTodayViewConfigEvent -> "SaveTodayViewConfigEvent"
		is LoadBlocksSuggestionsFromThemesEvent -> "LoadBlocksSuggestionsFromThemesEvent"
		else -> throw IllegalArgumentException("event is not serializable: $this")
	}
}
