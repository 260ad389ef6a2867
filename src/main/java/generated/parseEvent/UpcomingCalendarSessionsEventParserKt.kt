/*
 * Encodes an UpcomingCalendarSessionsEvent to JSON and names it for the parser. Only LoadEvent has
 * a branch, so every other subtype throws IllegalArgumentException in both functions.
 */
@file:JvmName("UpcomingCalendarSessionsEventParserKt")

package generated.parseEvent

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.presentation.screen.upcomingCalendarSessions.LoadEvent
import org.welvitra.diary.core.presentation.screen.upcomingCalendarSessions.UpcomingCalendarSessionsEvent

fun UpcomingCalendarSessionsEvent.stringify(): String = when(this) {
  is LoadEvent -> JSON.stringify(LoadEvent.serializer(), this)
  else -> throw IllegalArgumentException("event is not serializable: $this")
}

/**
 * Returns the same key that UpcomingCalendarSessionsEventParser.toEvent matches.
 */
fun UpcomingCalendarSessionsEvent.getName(): String = when(this) {
  is LoadEvent -> "LoadEvent"
  else -> throw IllegalArgumentException("event is not serializable: $this")
}
