/*
 * Converts dayBlockSetup screen events to a name plus JSON text and back; LoadBlockInfoEvent is
 * the only handled case, and every other name or type throws IllegalArgumentException.
 */
package generated.parseEvent

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.presentation.communication.UIEvent
import org.welvitra.diary.core.presentation.communication.getStringFromMap
import org.welvitra.diary.core.presentation.screen.dayBlockSetup.DayBlockSetupEvent
import org.welvitra.diary.core.presentation.screen.dayBlockSetup.LoadBlockInfoEvent

object DayBlockSetupEventParser{

	/**
	 * Expects the UIEvent name to equal what getName returns and its "jsonString" param to hold
	 * what stringify produced for the same event.
	 */
	fun toEvent(uiEvent: UIEvent): DayBlockSetupEvent {
		return when(uiEvent.name) {
			"LoadBlockInfoEvent" -> JSON.parse(LoadBlockInfoEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
		}
	}
}

fun DayBlockSetupEvent.stringify(): String {
	return when(this) {
		is LoadBlockInfoEvent -> JSON.stringify(LoadBlockInfoEvent.serializer(), this)
		else -> throw IllegalArgumentException("event is not serializable: $this")
	}
}

/**
 * Returns the simple class name, which is the exact key toEvent switches on.
 */
fun DayBlockSetupEvent.getName(): String {
	return when(this) {
		is LoadBlockInfoEvent -> "LoadBlockInfoEvent"
		else -> throw IllegalArgumentException("event is not serializable: $this")
	}
}
