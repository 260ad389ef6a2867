/*
 * Rebuilds a quick-access-section event from a UIEvent by switching on its name and decoding the
 * "jsonString" parameter with the matching serializer.
 */
package generated.parseEvent

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.presentation.communication.UIEvent
import org.welvitra.diary.core.presentation.communication.getStringFromMap
import org.welvitra.diary.core.presentation.screen.quickAccessSection.LoadEvent
import org.welvitra.diary.core.presentation.screen.quickAccessSection.QuickAccessSectionEvent

@Suppress("UNCHECKED_CAST", "IMPLICIT_CAST_TO_ANY", "USELESS_CAST")
object QuickAccessSectionEventParser {
    fun toEvent(uiEvent: UIEvent): QuickAccessSectionEvent{
        // Only "LoadEvent" is accepted. Another screen reuses that name, so choosing this parser
        // is what selects quickAccessSection's LoadEvent.
        return when(uiEvent.name) {
        
            "LoadEvent" -> {
                JSON.parse(LoadEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            }
        
            else -> {
                throw IllegalArgumentException("toEvent: no support for $uiEvent")
            }
        }
    }
}
