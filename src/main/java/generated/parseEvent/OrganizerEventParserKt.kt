/*
 * Encodes the organizer DeleteEvent to JSON and names it "DeleteEvent", the key that
 * OrganizerEventParser.toEvent decodes. Any other OrganizerEvent subtype makes both functions
 * throw IllegalArgumentException.
 */
@file:JvmName("OrganizerEventParserKt")

package generated.parseEvent

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.presentation.screen.organizer.DeleteEvent
import org.welvitra.diary.core.presentation.screen.organizer.OrganizerEvent

fun OrganizerEvent.stringify(): String {
    return when (this) {
		is DeleteEvent -> stringify(JSON, DeleteEvent.serializer(), this)
        else -> throw IllegalArgumentException("event is not serializable: $this")
    }
}

val OrganizerEvent.name: String get() {
  return when (this) {
	  is DeleteEvent -> "DeleteEvent"
	  else -> throw IllegalArgumentException("event is not serializable: $this")
  }
}
