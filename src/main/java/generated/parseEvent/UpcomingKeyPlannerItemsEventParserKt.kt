/*
 * Encodes an UpcomingKeyPlannerItemsEvent to JSON and names it, mirroring
 * UpcomingKeyPlannerItemsEventParser. Only LoadEvent is supported, so both functions throw
 * IllegalArgumentException for any other subtype.
 */
@file:JvmName("UpcomingKeyPlannerItemsEventParserKt")

package generated.parseEvent

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.presentation.screen.upcomingKeyPlannerItems.LoadEvent
import org.welvitra.diary.core.presentation.screen.upcomingKeyPlannerItems.UpcomingKeyPlannerItemsEvent

fun UpcomingKeyPlannerItemsEvent.stringify(): String {
    return when (this) {
        is LoadEvent -> stringify(JSON, LoadEvent.serializer(), this)
        else -> throw IllegalArgumentException("event is not serializable: $this")
    }
}

fun UpcomingKeyPlannerItemsEvent.getName(): String {
    // Other screens' parsers also match the bare name "LoadEvent", so it resolves to this class
    // only when passed to UpcomingKeyPlannerItemsEventParser.
    return when (this) {
        is LoadEvent -> "LoadEvent"
        else -> throw IllegalArgumentException("event is not serializable: $this")
    }
}
