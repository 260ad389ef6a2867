/*
 * Gives the chartPanel LoadEvent a JSON form and the name "LoadEvent". Any other ChartPanelEvent
 * makes both members throw IllegalArgumentException.
 */
package generated.parseEvent

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.presentation.screen.chartPanel.ChartPanelEvent
import org.welvitra.diary.core.presentation.screen.chartPanel.LoadEvent

fun ChartPanelEvent.stringify(): String {
    when (this) {
        is LoadEvent -> {
            return (JSON.stringify(LoadEvent.serializer(), this))
        }
        else -> {
            throw IllegalArgumentException("event is not serializable: $this")
        }
    }
}
/**
 * Returns the same string ChartPanelEventParser matches on, so stringify plus name round-trips
 * through that parser.
 */
val ChartPanelEvent.name: String
    get() {
        when (this) {
            is LoadEvent -> {
                return "LoadEvent"
            }
            else -> {
                throw IllegalArgumentException("event is not serializable: $this")
            }
        }
    }
