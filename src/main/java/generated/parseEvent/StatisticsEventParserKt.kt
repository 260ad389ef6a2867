/*
 * Encodes and names the two statistics events that StatisticsEventParser decodes from JSON,
 * QueryEvent and ReloadEvent. NextRangeEvent, PreviousRangeEvent or any other StatisticsEvent
 * makes both functions throw IllegalArgumentException.
 */
@file:JvmName("StatisticsEventParserKt")

package generated.parseEvent

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.presentation.screen.statistics.QueryEvent
import org.welvitra.diary.core.presentation.screen.statistics.ReloadEvent
import org.welvitra.diary.core.presentation.screen.statistics.StatisticsEvent

fun StatisticsEvent.stringify(): String {
    return when(this) {
        is QueryEvent -> stringify(JSON, QueryEvent.serializer(), this)
        is ReloadEvent -> stringify(JSON, ReloadEvent.serializer(), this)
        else ->  throw IllegalArgumentException("event is not serializable: $this")
    }
}


/**
 * Returns the same string StatisticsEventParser.toEvent matches on for that type.
 */
fun StatisticsEvent.getName(): String {
    return when(this) {
        is QueryEvent -> "QueryEvent"
        is ReloadEvent -> "ReloadEvent"
        else ->  throw IllegalArgumentException("event is not serializable: $this")
    }
}
