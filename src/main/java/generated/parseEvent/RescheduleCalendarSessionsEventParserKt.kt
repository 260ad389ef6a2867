/*
 * Both extensions have only an else branch, so stringify and getName throw
 * IllegalArgumentException for every RescheduleCalendarSessionsEvent they receive.
 */
@file:JvmName("RescheduleCalendarSessionsEventParserKt")

package generated.parseEvent

import org.welvitra.diary.core.presentation.screen.rescheduleCalendarSessions.RescheduleCalendarSessionsEvent

fun RescheduleCalendarSessionsEvent.stringify(): String = when(this) {
  else -> throw IllegalArgumentException("event is not serializable: $this")
}

fun RescheduleCalendarSessionsEvent.getName(): String = when(this) {
  else -> throw IllegalArgumentException("event is not serializable: $this")
}
