package generated.parseEvent

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.presentation.communication.UIEvent
import org.welvitra.diary.core.presentation.communication.getStringFromMap
import org.welvitra.diary.core.presentation.screen.addToDate.AddToDateEvent
import org.welvitra.diary.core.presentation.screen.addToDate.LoadInfoEvent

object AddToDateEventParser {
    fun toEvent(uiEvent: UIEvent): AddToDateEvent {
        // Every path returns a parsed event or throws; the JSON is read from the "jsonString"
        // param.
        return when(uiEvent.name) {
            "LoadInfoEvent" -> parse(JSON, LoadInfoEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")

        }
    }
}
