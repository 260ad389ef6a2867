/*
 * Reverse of AllPlanningItemsEventParser: name and stringify give the event name and JSON payload
 * that toEvent reads back.
 */
package generated.parseEvent

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.presentation.screen.allPlanningItems.AllPlanningItemsEvent
import org.welvitra.diary.core.presentation.screen.allPlanningItems.LoadEvent
import org.welvitra.diary.core.presentation.screen.allPlanningItems.LoadMoreEvent

val AllPlanningItemsEvent.name: String
    get() {
    // Only LoadEvent and LoadMoreEvent get a name; any other subtype throws.
    return when (this) {
        is LoadEvent -> "LoadEvent"
        is LoadMoreEvent -> "LoadMoreEvent"
        else -> throw IllegalArgumentException("event is not serializable: $this")
        }
    }

fun AllPlanningItemsEvent.stringify(): String {
    // Encodes with the same JSON config used for parsing, and throws for the same unsupported
    // subtypes.
    return when (this) {
        is LoadEvent -> stringify(JSON, LoadEvent.serializer(), this)
        is LoadMoreEvent -> stringify(JSON, LoadMoreEvent.serializer(), this)
        else -> throw IllegalArgumentException("event is not serializable: $this")
    }
}
