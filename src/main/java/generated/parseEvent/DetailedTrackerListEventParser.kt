/*
 * Converts between UIEvent messages and DetailedTrackerListEvent values. toEvent picks the type by
 * eventName and decodes the "jsonString" param with the shared JSON instance. stringify encodes
 * with the same serializer, and name returns the string that toEvent matches on. Only LoadEvent is
 * handled; anything else throws IllegalArgumentException.
 */
package generated.parseEvent

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.presentation.communication.UIEvent
import org.welvitra.diary.core.presentation.communication.getStringFromMap
import org.welvitra.diary.core.presentation.screen.detailedTrackerList.DetailedTrackerListEvent
import org.welvitra.diary.core.presentation.screen.detailedTrackerList.LoadEvent

object DetailedTrackerListEventParser {
    fun toEvent(uiEvent: UIEvent): DetailedTrackerListEvent = when (uiEvent.eventName) {
        "LoadEvent" -> parse(JSON, LoadEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
        else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
    }
}

fun DetailedTrackerListEvent.stringify(): String = when (this) {
    is LoadEvent -> stringify(JSON, LoadEvent.serializer(), this)
    else -> throw IllegalArgumentException("event is not serializable: $this")
}

/**
 * The returned string has to stay equal to the one matched in toEvent for the same type.
 */
val DetailedTrackerListEvent.name: String get() = when (this) {
    is LoadEvent -> "LoadEvent"
    else -> throw IllegalArgumentException("event is not serializable: $this")
}
