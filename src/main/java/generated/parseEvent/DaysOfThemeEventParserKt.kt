/*
 * Produces the two pieces DaysOfThemeEventParser.toEvent reads back: getName gives the UIEvent
 * name and stringify gives the JSON text for "jsonString". Both handle only LoadEvent, and any
 * other subtype throws IllegalArgumentException.
 */
package generated.parseEvent

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.presentation.screen.daysOfTheme.DaysOfThemeEvent

fun DaysOfThemeEvent.stringify(): String {

    when (this) {

        is org.welvitra.diary.core.presentation.screen.daysOfTheme.LoadEvent -> return JSON.stringify<org.welvitra.diary.core.presentation.screen.daysOfTheme.LoadEvent>(
            org.welvitra.diary.core.presentation.screen.daysOfTheme.LoadEvent.serializer(),
            this
        )

        else -> throw IllegalArgumentException("event is not serializable: $this")
    }
}

/**
 * The returned text must match the case label in DaysOfThemeEventParser.toEvent exactly, or the
 * serialized event cannot be turned back into an object.
 */
fun DaysOfThemeEvent.getName(): String {
    when (this) {

        is org.welvitra.diary.core.presentation.screen.daysOfTheme.LoadEvent -> return "LoadEvent"

        else -> throw IllegalArgumentException("event is not serializable: $this")
    }
}
