/*
 * Would map a UIEvent to a WidgetsEvent by its name, but the when has only an else branch, so
 * every call throws.
 */
package generated.parseEvent

import org.welvitra.diary.core.presentation.communication.UIEvent
import org.welvitra.diary.core.presentation.screen.widgets.WidgetsEvent

object WidgetsEventParser {
    fun toEvent(uiEvent: UIEvent): WidgetsEvent {
        when (uiEvent.name) {
            else -> throw IllegalArgumentException("toEvent: no support for " + uiEvent)
        }
    }
}
