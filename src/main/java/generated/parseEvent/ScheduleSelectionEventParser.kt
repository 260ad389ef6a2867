/*
 * Turns a UIEvent into a ScheduleSelectionEvent by switching on its name. Each of the three known
 * names selects the serializer of the same-named class, which decodes the JSON text read from the
 * params map under jsonString. These strings must equal the ones getName in
 * ScheduleSelectionEventParserKt returns, or an event written there cannot be read back here.
 */
package generated.parseEvent

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.presentation.communication.UIEvent
import org.welvitra.diary.core.presentation.communication.getStringFromMap
import org.welvitra.diary.core.presentation.screen.scheduleSelection.LoadAllBlocksAndThemesEvent
import org.welvitra.diary.core.presentation.screen.scheduleSelection.LoadMoveOrDuplicateSuggestionEvent
import org.welvitra.diary.core.presentation.screen.scheduleSelection.ScheduleSelectionEvent
import org.welvitra.diary.core.presentation.screen.scheduleSelection.SetSelectedDateEvent

object ScheduleSelectionEventParser {
    fun toEvent(uiEvent: UIEvent): ScheduleSelectionEvent {
        // An unknown name throws IllegalArgumentException instead of yielding a default event.
        return when(uiEvent.name) {
            "LoadMoveOrDuplicateSuggestionEvent" -> JSON.parse(LoadMoveOrDuplicateSuggestionEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            "SetSelectedDateEvent" -> JSON.parse(SetSelectedDateEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            "LoadAllBlocksAndThemesEvent" -> JSON.parse(LoadAllBlocksAndThemesEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            else -> throw IllegalArgumentException("toEvent: no support for $uiEvent") }
    }
}
