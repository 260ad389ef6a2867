/*
 * Decodes KPI-panel UIEvents into typed events. A message named "LoadEvent" has its "jsonString"
 * parameter decoded as this screen's LoadEvent, and any other name throws
 * IllegalArgumentException.
 */
package generated.parseEvent

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.presentation.communication.UIEvent
import org.welvitra.diary.core.presentation.communication.getStringFromMap
import org.welvitra.diary.core.presentation.screen.KPIsPanel.KPIsPanelEvent
import org.welvitra.diary.core.presentation.screen.KPIsPanel.LoadEvent

object KPIsPanelEventParser {
    /**
     * The object has no fields, so each call decodes on its own without setup.
     */
    fun toEvent(uiEvent: UIEvent): KPIsPanelEvent {
        return when (uiEvent.name) {
            "LoadEvent"
            -> JSON.parse(LoadEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
        }
    }
}
