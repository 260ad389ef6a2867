/*
 * Serializes an edit-habit event to JSON and names its type. The four names match the strings
 * EditHabitEventParser.toEvent accepts, so a name and JSON pair made here can be decoded there.
 */
package generated.parseEvent

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.presentation.screen.editHabit.DeleteEvent
import org.welvitra.diary.core.presentation.screen.editHabit.EditHabitEvent
import org.welvitra.diary.core.presentation.screen.editHabit.LoadRecordsForHeatmapEvent
import org.welvitra.diary.core.presentation.screen.editHabit.LoadRecordsOfMonthEvent
import org.welvitra.diary.core.presentation.screen.editHabit.SaveEvent

/**
 * This extension has the same name as the ones for other screens in this package; they can all
 * exist because each has a different receiver type.
 */
public fun EditHabitEvent.stringify(): String = when(this) {
    is SaveEvent -> stringify(JSON, SaveEvent.serializer(), this)
    is DeleteEvent -> stringify(JSON, DeleteEvent.serializer(), this)
    is LoadRecordsOfMonthEvent -> stringify(JSON, LoadRecordsOfMonthEvent.serializer(), this)
    is LoadRecordsForHeatmapEvent -> stringify(JSON, LoadRecordsForHeatmapEvent.serializer(), this)
    else -> {
        throw IllegalArgumentException("event is not serializable: $this")
    }
}

/**
 * These literals must stay equal to the keys in EditHabitEventParser.toEvent, or decoding the
 * event fails.
 */
public fun EditHabitEvent.getName(): String = when(this) {
    is SaveEvent -> "SaveEvent"
    is DeleteEvent -> "DeleteEvent"
    is LoadRecordsOfMonthEvent -> "LoadRecordsOfMonthEvent"
    is LoadRecordsForHeatmapEvent -> "LoadRecordsForHeatmapEvent"
    else -> {
        throw IllegalArgumentException("event is not serializable: $this")
    }
}
