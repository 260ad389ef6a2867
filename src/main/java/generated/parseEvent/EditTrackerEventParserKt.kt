/*
 * Gives each EditTrackerEvent its JSON text and its name, the two pieces
 * EditTrackerEventParser.toEvent reads back. Types other than SaveEvent and DeleteEvent throw
 * IllegalArgumentException in both functions.
 */
@file:JvmName("EditTrackerEventParserKt")

package generated.parseEvent

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.presentation.screen.editTracker.DeleteEvent
import org.welvitra.diary.core.presentation.screen.editTracker.EditTrackerEvent
import org.welvitra.diary.core.presentation.screen.editTracker.SaveEvent

/**
 * Encodes with the serializer of the matched subtype, not of EditTrackerEvent.
 */
fun EditTrackerEvent.stringify(): String = when (this) {
  is SaveEvent -> JSON.stringify(SaveEvent.serializer(), this)
  is DeleteEvent -> JSON.stringify(DeleteEvent.serializer(), this)
  else -> throw IllegalArgumentException("event is not serializable: $this")
}

fun EditTrackerEvent.getName(): String = when (this) {
  is SaveEvent -> "SaveEvent"
  is DeleteEvent -> "DeleteEvent"
  else -> throw IllegalArgumentException("event is not serializable: $this")
}
