/*
 * Converts dateHabits screen events to a name plus JSON text and back, covering only LoadEvent;
 * any other name or event type throws IllegalArgumentException.
 */
package generated.parseEvent

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.presentation.communication.UIEvent
import org.welvitra.diary.core.presentation.communication.getStringFromMap
import org.welvitra.diary.core.presentation.screen.dateHabits.DateHabitsEvent
import org.welvitra.diary.core.presentation.screen.dateHabits.LoadEvent

object DateHabitsEventParser{

	fun toEvent(uiEvent: UIEvent): DateHabitsEvent {
		// This LoadEvent is the dateHabits one, so the name "LoadEvent" decodes to a different
		// type here than in ConfigAppWidgetEventParser; which parser receives the UIEvent decides
		// the resulting type.
		return when(uiEvent.name) {
			"LoadEvent" -> JSON.parse(LoadEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
		}
	}
}

fun DateHabitsEvent.stringify(): String {
	return when(this) {
		is LoadEvent -> JSON.stringify(LoadEvent.serializer(), this)
		else -> throw IllegalArgumentException("event is not serializable: $this")
	}
}

fun DateHabitsEvent.getName(): String {
	return when(this) {
		is LoadEvent -> "LoadEvent"
		else -> throw IllegalArgumentException("event is not serializable: $this")
	}
}
