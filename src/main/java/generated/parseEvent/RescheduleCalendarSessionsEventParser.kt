/*
 * Has no named cases, so every UIEvent reaches else and toEvent always throws an
 * IllegalArgumentException naming the event it got.
 */
package generated.parseEvent

import org.welvitra.diary.core.presentation.communication.UIEvent
import org.welvitra.diary.core.presentation.screen.rescheduleCalendarSessions.RescheduleCalendarSessionsEvent

object RescheduleCalendarSessionsEventParser {
	fun toEvent(uiEvent: UIEvent): RescheduleCalendarSessionsEvent {
		when (uiEvent.name) {
			else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
		}
	}
}
