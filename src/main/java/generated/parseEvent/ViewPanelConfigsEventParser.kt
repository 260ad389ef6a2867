/*
 * Rebuilds a ViewPanelConfigsEvent from a UIEvent. It handles only the name "LoadEvent", parsing
 * its "jsonString" param with the serializer of the LoadEvent in the viewPanelConfigs package
 * rather than the same-named classes other parsers use. Unknown names throw
 * IllegalArgumentException.
 */
package generated.parseEvent

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.presentation.communication.UIEvent
import org.welvitra.diary.core.presentation.communication.getStringFromMap
import org.welvitra.diary.core.presentation.screen.viewPanelConfigs.LoadEvent
import org.welvitra.diary.core.presentation.screen.viewPanelConfigs.ViewPanelConfigsEvent

object ViewPanelConfigsEventParser {
    fun toEvent(uiEvent: UIEvent): ViewPanelConfigsEvent {
        when (uiEvent.name) {
            "LoadEvent" -> return parse(JSON, LoadEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
        }
    }
}
