/*
 * Reverse of EditPlanningItemEventParser: name and stringify give the event name and JSON payload
 * that toEvent reads back.
 */
package generated.parseEvent

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.presentation.screen.editPlanningItem.DeleteEvent
import org.welvitra.diary.core.presentation.screen.editPlanningItem.EditPlanningItemEvent
import org.welvitra.diary.core.presentation.screen.editPlanningItem.SaveEvent

val EditPlanningItemEvent.name: String
    get() {
    // Only SaveEvent and DeleteEvent get a name; any other subtype throws.
    return when (this) {
        is SaveEvent -> "SaveEvent"
        is DeleteEvent -> "DeleteEvent"
        else -> throw IllegalArgumentException("event is not serializable: $this")
        }
    }

fun EditPlanningItemEvent.stringify(): String {
    // Encodes with the JSON config shared with parsing and rejects the same unsupported subtypes.
    return when (this) {
        is SaveEvent -> stringify(JSON, SaveEvent.serializer(), this)
        is DeleteEvent -> stringify(JSON, DeleteEvent.serializer(), this)
        else -> throw IllegalArgumentException("event is not serializable: $this")
    }
}
