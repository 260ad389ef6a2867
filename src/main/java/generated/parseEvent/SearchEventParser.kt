/*
 * Turns a UIEvent into a SearchEvent by switching on its name. Four names are recognized, and each
 * selects the serializer of the same-named class to decode the JSON text read with
 * getStringFromMap from the jsonString parameter. Any other name throws IllegalArgumentException
 * that includes the whole UIEvent.
 */
package generated.parseEvent

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.presentation.communication.UIEvent
import org.welvitra.diary.core.presentation.communication.getStringFromMap
import org.welvitra.diary.core.presentation.screen.search.LoadMoreEvent
import org.welvitra.diary.core.presentation.screen.search.SearchEvent
import org.welvitra.diary.core.presentation.screen.search.SearchKeyUpdateEvent
import org.welvitra.diary.core.presentation.screen.search.SearchSpecUpdateEvent
import org.welvitra.diary.core.presentation.screen.search.ToggleItemParentEvent

object SearchEventParser {
    fun toEvent(uiEvent: UIEvent): SearchEvent {
        // For example a UIEvent named LoadMoreEvent with its JSON under jsonString becomes a
        // LoadMoreEvent; the same JSON under an unlisted name is rejected.
        return when(uiEvent.name) {
            "SearchKeyUpdateEvent" -> JSON.parse(SearchKeyUpdateEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            "LoadMoreEvent" -> JSON.parse(LoadMoreEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            "SearchSpecUpdateEvent" -> JSON.parse(SearchSpecUpdateEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            "ToggleItemParentEvent" -> JSON.parse(ToggleItemParentEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            else -> throw IllegalArgumentException("toEvent: no support for $uiEvent") }
    }
}
