/*
 * Has no named branch, so every call throws IllegalArgumentException naming the event; no screen
 * event can be parsed here.
 */
package generated.parseEvent

import org.welvitra.diary.core.presentation.communication.UIEvent
import org.welvitra.diary.core.presentation.screen.onDueTodosScreen.OnDueTodosScreenEvent

object OnDueTodosScreenEventParser {
  fun toEvent(uiEvent: UIEvent): OnDueTodosScreenEvent =  when(uiEvent.eventName) {
    else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
  }
}
