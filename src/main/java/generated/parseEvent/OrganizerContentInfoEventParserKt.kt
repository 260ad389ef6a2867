/*
 * Inverse of OrganizerContentInfoEventParser for its two events: stringify encodes with the
 * matching serializer, and name returns the string that toEvent switches on.
 */
@file:JvmName("OrganizerContentInfoEventParserKt")

package generated.parseEvent

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.presentation.screen.organizerContentInfo.EditContentOrganizersEvent
import org.welvitra.diary.core.presentation.screen.organizerContentInfo.LoadEvent
import org.welvitra.diary.core.presentation.screen.organizerContentInfo.OrganizerContentInfoEvent

/**
 * Both this function and name throw IllegalArgumentException for any other
 * OrganizerContentInfoEvent subtype, so a subtype added later throws until it gets a branch here
 * and a key in the parser.
 */
fun OrganizerContentInfoEvent.stringify(): String {
    return when (this) {
		is LoadEvent -> stringify(JSON, LoadEvent.serializer(), this)
		is EditContentOrganizersEvent -> stringify(JSON, EditContentOrganizersEvent.serializer(), this)
        else -> throw IllegalArgumentException("event is not serializable: $this")
    }
}

val OrganizerContentInfoEvent.name: String get() {
  return when (this) {
	  is LoadEvent -> "LoadEvent"
	  is EditContentOrganizersEvent -> "EditContentOrganizersEvent"
	  else -> throw IllegalArgumentException("event is not serializable: $this")
  }
}
