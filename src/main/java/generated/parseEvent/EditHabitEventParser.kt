/*
 * Rebuilds an edit-habit screen event from a UIEvent. The event's name picks the concrete type and
 * its serializer, and the JSON text under the "jsonString" parameter is decoded with the shared
 * JSON configuration. The four accepted names are the strings EditHabitEvent.getName returns, so
 * the output of getName and stringify can be read back here.
 */
package generated.parseEvent

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.presentation.communication.UIEvent
import org.welvitra.diary.core.presentation.communication.getStringFromMap
import org.welvitra.diary.core.presentation.screen.editHabit.DeleteEvent
import org.welvitra.diary.core.presentation.screen.editHabit.EditHabitEvent
import org.welvitra.diary.core.presentation.screen.editHabit.LoadRecordsForHeatmapEvent
import org.welvitra.diary.core.presentation.screen.editHabit.LoadRecordsOfMonthEvent
import org.welvitra.diary.core.presentation.screen.editHabit.SaveEvent

public object EditHabitEventParser {
    /**
     * Names are matched as exact, case-sensitive strings; they are all different, so branch order
     * has no effect.
     */
    public fun toEvent(uiEvent: UIEvent): EditHabitEvent = when(uiEvent.name) {
        "SaveEvent" -> {
           // Every branch reads the same "jsonString" key and changes only the serializer; the
           // cast widens the decoded event to the return type.
           parse(JSON, SaveEvent.serializer(), uiEvent.params.getStringFromMap("jsonString")) as EditHabitEvent
        }
        "LoadRecordsForHeatmapEvent" -> {
           parse(JSON, LoadRecordsForHeatmapEvent.serializer(), uiEvent.params.getStringFromMap("jsonString")) as EditHabitEvent
        }
        "DeleteEvent" -> {
           parse(JSON, DeleteEvent.serializer(), uiEvent.params.getStringFromMap("jsonString")) as EditHabitEvent
        }
        "LoadRecordsOfMonthEvent" -> {
           parse(JSON, LoadRecordsOfMonthEvent.serializer(), uiEvent.params.getStringFromMap("jsonString")) as EditHabitEvent
        }
        else -> {
            // A name from another screen, for example "SetStateEvent", lands here even if its JSON
            // would decode.
            throw IllegalArgumentException("toEvent: no support for $uiEvent")
        }
    }
}
