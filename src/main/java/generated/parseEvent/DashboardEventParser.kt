/*
 * Holds the name and JSON dispatch for dashboard screen events, but each when has only an else
 * branch, so toEvent, stringify and getName throw IllegalArgumentException on every call.
 */
package generated.parseEvent

import org.welvitra.diary.core.presentation.communication.UIEvent
import org.welvitra.diary.core.presentation.screen.dashboard.DashboardEvent

object DashboardEventParser{

	fun toEvent(uiEvent: UIEvent): DashboardEvent {
		return when(uiEvent.name) {
			else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
		}
	}
}

fun DashboardEvent.stringify(): String {
	return when(this) {
		else -> throw IllegalArgumentException("event is not serializable: $this")
	}
}

fun DashboardEvent.getName(): String {
	return when(this) {
		else -> throw IllegalArgumentException("event is not serializable: $this")
	}
}
