/*
 * Maps a UIEvent to a TemplatesListEvent by its exact event name, and each event type reads its
 * params in its own way.
 */
package generated.parseEvent

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.presentation.communication.UIEvent
import org.welvitra.diary.core.presentation.communication.getStringFromMap
import org.welvitra.diary.core.presentation.screen.templatesList.DeleteEvent
import org.welvitra.diary.core.presentation.screen.templatesList.NewEntryWithTemplateEvent
import org.welvitra.diary.core.presentation.screen.templatesList.TemplatesListEvent

object TemplatesListEventParser {
//auto generate start - do not modify this line
    @Suppress("UNCHECKED_CAST")
    fun toEvent(uiEvent: UIEvent): TemplatesListEvent {
        // DeleteEvent takes a plain String from the id param, so a missing or non-string id makes
        // the cast throw, whereas NewEntryWithTemplateEvent is decoded from the JSON under
        // jsonString.
        return when(uiEvent.eventName) {
            "DeleteEvent" -> DeleteEvent(uiEvent.params["id"] as String)
            "NewEntryWithTemplateEvent" -> JSON.parse(NewEntryWithTemplateEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
        }
    }
//auto generate end
}
