/*
 * Reverse of ScheduleHabitEventParser.toEvent: stringify encodes a LoadEvent as JSON, and getName
 * returns the tag toEvent matches on.
 */
@file:JvmName("ScheduleHabitEventParserKt")

package generated.parseEvent

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.presentation.screen.scheduleHabit.LoadEvent
import org.welvitra.diary.core.presentation.screen.scheduleHabit.ScheduleHabitEvent

fun ScheduleHabitEvent.stringify(): String {
	// Other subtypes throw, so each new subtype needs a branch in both functions and in toEvent.
	return when(this) {
	is LoadEvent -> JSON.stringify(LoadEvent.serializer(), this)
    else -> throw IllegalArgumentException("event is not serializable: $this")
	}
}
fun ScheduleHabitEvent.getName(): String {
	return when(this) {
    	is LoadEvent -> { "LoadEvent" }
        else -> throw IllegalArgumentException("event is not serializable: $this")
	}
}
