/*
 * Gives the JSON form and the type name of a quick-access-section event. Only LoadEvent is
 * handled, and its name matches the case QuickAccessSectionEventParser.toEvent switches on.
 */
package generated.parseEvent

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.presentation.screen.quickAccessSection.LoadEvent
import org.welvitra.diary.core.presentation.screen.quickAccessSection.QuickAccessSectionEvent

fun QuickAccessSectionEvent.stringify(): String {
    // Any other subtype throws IllegalArgumentException.
    return when(this) {
        is LoadEvent -> { JSON.stringify(LoadEvent.serializer(), this) }
        else -> throw IllegalArgumentException("event is not serializable: $this")
    }
}

fun QuickAccessSectionEvent.getName(): String {
    return when(this) {
        is LoadEvent -> "LoadEvent"
        else -> throw IllegalArgumentException("event is not serializable: $this")
    }
}
