/*
 * Rebuilds a ChartPanelEvent from a UIEvent. This package's chartPanel LoadEvent, unlike the
 * blocksOfTypeOfRange one, carries data that is decoded from the "jsonString" parameter.
 */
package generated.parseEvent

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.presentation.communication.UIEvent
import org.welvitra.diary.core.presentation.communication.getStringFromMap
import org.welvitra.diary.core.presentation.screen.chartPanel.ChartPanelEvent
import org.welvitra.diary.core.presentation.screen.chartPanel.LoadEvent

object ChartPanelEventParser {
    fun toEvent(uiEvent: UIEvent): ChartPanelEvent {
        when (uiEvent.name) {
            "LoadEvent" -> {
                val jsonString = uiEvent.params.getStringFromMap("jsonString")
                // Errors raised by JSON.parse on malformed or mismatched text are not caught here
                // and reach the caller.
                return JSON.parse(LoadEvent.serializer(), jsonString)
            }
            else -> {
                throw IllegalArgumentException("toEvent: no support for $uiEvent")
            }
        }
    }
}
