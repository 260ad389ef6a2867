/*
 * Encodes a SetNumberOfDaysEvent as JSON and reports its name. Both functions throw
 * IllegalArgumentException for any other latest timeline dates event.
 */
package generated.parseEvent

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.presentation.screen.latestTimelineDates.LatestTimelineDatesEvent
import org.welvitra.diary.core.presentation.screen.latestTimelineDates.SetNumberOfDaysEvent

fun LatestTimelineDatesEvent.stringify(): String {
    return when (this) {
        is SetNumberOfDaysEvent -> JSON.stringify(SetNumberOfDaysEvent.serializer(), this)
        else -> throw IllegalArgumentException("event is not serializable: $this") } }

/**
 * The returned string is the one LatestTimelineDatesEventParser.toEvent matches to pick the
 * serializer.
 */
fun LatestTimelineDatesEvent.getName(): String {
    return when (this) {
        is SetNumberOfDaysEvent -> "SetNumberOfDaysEvent"
        else -> throw IllegalArgumentException("event is not serializable: $this") } }
