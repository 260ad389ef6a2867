/*
 * Encodes a repeat-schedule LoadEvent to JSON with its own serializer and names it "LoadEvent".
 * Any other RepeatScheduleEvent throws IllegalArgumentException in both stringify and name.
 */
@file:JvmName("RepeatScheduleEventParserKt")

package generated.parseEvent

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.presentation.screen.repeatSchedule.LoadEvent
import org.welvitra.diary.core.presentation.screen.repeatSchedule.RepeatScheduleEvent

fun RepeatScheduleEvent.stringify(): String {
    return when (this) {
        is LoadEvent -> JSON.stringify(LoadEvent.serializer(), this)
        else -> throw IllegalArgumentException("event is not serializable: $this")
    }
}

/**
 * "LoadEvent" is the same string used by the plannerHistory and plannerSection tags, so it does
 * not identify this type on its own.
 */
val RepeatScheduleEvent.name: String
    get() {
        return when (this) {
            is LoadEvent -> "LoadEvent"
            else -> throw IllegalArgumentException("event is not serializable: $this")
        }
    }
