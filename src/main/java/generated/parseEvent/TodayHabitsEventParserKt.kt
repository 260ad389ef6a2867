/*
 * Serializes a TodayHabitsEvent to JSON and gives its name, throwing IllegalArgumentException for
 * any subtype other than LoadEvent.
 */
package generated.parseEvent

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.presentation.screen.todayHabits.LoadEvent
import org.welvitra.diary.core.presentation.screen.todayHabits.TodayHabitsEvent

fun TodayHabitsEvent.stringify() = when (this) {
    is LoadEvent -> JSON.stringify(LoadEvent.serializer(), this)
    else -> throw  IllegalArgumentException("event is not serializable: $this")
}

/**
 * The returned text equals LoadEvent::class.simpleName, which TodayHabitsEventParser matches to
 * pick its decoder.
 */
fun TodayHabitsEvent.getName() = when (this) {
    is LoadEvent -> "LoadEvent"
    else -> throw  IllegalArgumentException("event is not serializable: $this")
}
