/*
 * Serializes and names add-to-date events, handling only LoadInfoEvent. getName returns
 * "LoadInfoEvent", the same key AddToDateEventParser.toEvent matches to parse the JSON back, and
 * any other subtype throws IllegalArgumentException.
 */
@file:JvmName("AddToDateEventParserKt")

package generated.parseEvent

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.presentation.screen.addToDate.AddToDateEvent
import org.welvitra.diary.core.presentation.screen.addToDate.LoadInfoEvent

fun AddToDateEvent.stringify(): String {
    return when (this) {
        is LoadInfoEvent -> stringify(JSON, LoadInfoEvent.serializer(), this)
        else -> throw IllegalArgumentException("event is not serializable: $this")
    }
}

fun AddToDateEvent.getName(): String {
    return when (this) {
        is LoadInfoEvent -> "LoadInfoEvent"
        else -> throw IllegalArgumentException("event is not serializable: $this")
    }
}
