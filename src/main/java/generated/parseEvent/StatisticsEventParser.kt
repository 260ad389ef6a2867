/*
 * Maps a UIEvent to a StatisticsEvent by exact name. NextRangeEvent and PreviousRangeEvent come
 * back as singletons with no parameters read, while ReloadEvent and QueryEvent are decoded from
 * the JSON text under the "jsonString" parameter.
 */
package generated.parseEvent

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.presentation.communication.UIEvent
import org.welvitra.diary.core.presentation.communication.getStringFromMap
import org.welvitra.diary.core.presentation.screen.statistics.NextRangeEvent
import org.welvitra.diary.core.presentation.screen.statistics.PreviousRangeEvent
import org.welvitra.diary.core.presentation.screen.statistics.QueryEvent
import org.welvitra.diary.core.presentation.screen.statistics.ReloadEvent
import org.welvitra.diary.core.presentation.screen.statistics.StatisticsEvent

object StatisticsEventParser {
    /**
     * Any other name throws IllegalArgumentException naming the whole UIEvent, and JSON decoding
     * errors propagate uncaught.
     */
    fun toEvent(uiEvent: UIEvent): StatisticsEvent {
        when(uiEvent.name) {
            "NextRangeEvent" -> return NextRangeEvent
            "PreviousRangeEvent" -> return PreviousRangeEvent
            "ReloadEvent" -> return parse(JSON, ReloadEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            "QueryEvent" -> return parse(JSON, QueryEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
        }
    }
}
