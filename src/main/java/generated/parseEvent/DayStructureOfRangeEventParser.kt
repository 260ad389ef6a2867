/*
 * Converts dayStructureOfRange screen events to a name plus JSON text and back; only
 * LoadForRangeEvent is handled, and any other name or event type throws IllegalArgumentException.
 */
package generated.parseEvent

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.presentation.communication.UIEvent
import org.welvitra.diary.core.presentation.communication.getStringFromMap
import org.welvitra.diary.core.presentation.screen.dayStructureOfRange.DayStructureOfRangeEvent
import org.welvitra.diary.core.presentation.screen.dayStructureOfRange.LoadForRangeEvent

object DayStructureOfRangeEventParser{

	/**
	 * A UIEvent named "LoadForRangeEvent" has its "jsonString" param read with
	 * LoadForRangeEvent.serializer(), the same serializer stringify writes the event with.
	 */
	fun toEvent(uiEvent: UIEvent): DayStructureOfRangeEvent {
		return when(uiEvent.name) {
			"LoadForRangeEvent" -> JSON.parse(LoadForRangeEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
		}
	}
}

fun DayStructureOfRangeEvent.stringify(): String {
	return when(this) {
		is LoadForRangeEvent -> JSON.stringify(LoadForRangeEvent.serializer(), this)
		else -> throw IllegalArgumentException("event is not serializable: $this")
	}
}

/**
 * The string must stay equal to the toEvent key, or a round trip of this event through a UIEvent
 * throws.
 */
fun DayStructureOfRangeEvent.getName(): String {
	return when(this) {
		is LoadForRangeEvent -> "LoadForRangeEvent"
		else -> throw IllegalArgumentException("event is not serializable: $this")
	}
}
