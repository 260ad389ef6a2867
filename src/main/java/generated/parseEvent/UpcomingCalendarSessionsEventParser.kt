/*
 * Turns a UIEvent named "LoadEvent" into an UpcomingCalendarSessionsEvent by decoding the string
 * under the params key "jsonString" with LoadEvent's serializer. Any other name throws
 * IllegalArgumentException.
 */
package generated.parseEvent

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.presentation.communication.UIEvent
import org.welvitra.diary.core.presentation.communication.getStringFromMap
import org.welvitra.diary.core.presentation.screen.upcomingCalendarSessions.LoadEvent
import org.welvitra.diary.core.presentation.screen.upcomingCalendarSessions.UpcomingCalendarSessionsEvent

object UpcomingCalendarSessionsEventParser {
	fun toEvent(uiEvent: UIEvent): UpcomingCalendarSessionsEvent {
		// The match is on the exact string "LoadEvent", which is the value getName returns for a
		// LoadEvent.
		when (uiEvent.name) {
			"LoadEvent" -> return parse(JSON, LoadEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
		}
	}
}
