/*
 * Holds the name and JSON dispatch for createNewTracker screen events, but every when has only an
 * else branch, so toEvent, stringify and getName each throw IllegalArgumentException for any
 * input.
 */
package generated.parseEvent

import org.welvitra.diary.core.presentation.communication.UIEvent
import org.welvitra.diary.core.presentation.screen.createNewTracker.CreateNewTrackerEvent

object CreateNewTrackerEventParser{

	fun toEvent(uiEvent: UIEvent): CreateNewTrackerEvent {
		return when(uiEvent.name) {
			else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
		}
	}
}

fun CreateNewTrackerEvent.stringify(): String {
	return when(this) {
		else -> throw IllegalArgumentException("event is not serializable: $this")
	}
}

fun CreateNewTrackerEvent.getName(): String {
	return when(this) {
		else -> throw IllegalArgumentException("event is not serializable: $this")
	}
}
