/*
 * Parses reminders-list events; only DismissEvent is recognised, reading a required string
 * reminder param, and other names throw IllegalArgumentException with the event in the message.
 */
package generated.parseEvent

import org.welvitra.diary.core.presentation.communication.UIEvent
import org.welvitra.diary.core.presentation.screen.remindersList.DismissEvent
import org.welvitra.diary.core.presentation.screen.remindersList.RemindersListEvent

object RemindersListEventParser {
  fun toEvent(uiEvent: UIEvent): RemindersListEvent =  when(uiEvent.eventName) {
    "DismissEvent" -> {
      val reminder = uiEvent.params["reminder"] as String
      DismissEvent(reminder = reminder)
    }
    else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
  }
}
