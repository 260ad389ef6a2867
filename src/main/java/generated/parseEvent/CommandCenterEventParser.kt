/*
 * Rebuilds a command-center screen event from a UIEvent. The event name chooses one of four
 * generated serializers, and the JSON text stored under the jsonString param is decoded with the
 * shared JSON configuration. The result is cast to CommandCenterEvent so one function can return
 * every subtype.
 */
package generated.parseEvent

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.presentation.communication.UIEvent
import org.welvitra.diary.core.presentation.communication.getStringFromMap
import org.welvitra.diary.core.presentation.screen.commandCenter.CommandCenterEvent
import org.welvitra.diary.core.presentation.screen.commandCenter.LoadMoreEvent
import org.welvitra.diary.core.presentation.screen.commandCenter.RemoveFromHistoryEvent
import org.welvitra.diary.core.presentation.screen.commandCenter.TextFieldChangedEvent
import org.welvitra.diary.core.presentation.screen.commandCenter.ToggleIncludeArchivedEvent

object CommandCenterEventParser {
    fun toEvent(uiEvent: UIEvent): CommandCenterEvent {
        // Matching uses only the name, so the JSON body is decoded as whichever class the name
        // selects; unknown names throw IllegalArgumentException without reading params.
        return when (uiEvent.name) {
            "TextFieldChangedEvent" -> parse(JSON, TextFieldChangedEvent.serializer(), uiEvent.params.getStringFromMap("jsonString")) as CommandCenterEvent
            "ToggleIncludeArchivedEvent" -> parse(JSON, ToggleIncludeArchivedEvent.serializer(), uiEvent.params.getStringFromMap("jsonString")) as CommandCenterEvent
            "LoadMoreEvent" -> parse(JSON, LoadMoreEvent.serializer(), uiEvent.params.getStringFromMap("jsonString")) as CommandCenterEvent
            "RemoveFromHistoryEvent" -> parse(JSON, RemoveFromHistoryEvent.serializer(), uiEvent.params.getStringFromMap("jsonString")) as CommandCenterEvent
            else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
        }
    }
}
