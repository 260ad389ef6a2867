/*
 * Maps a UIEvent to a TemplateEvent by its exact event name. Events that carry data are decoded
 * with their type's serializer() from the JSON text held under the jsonString param.
 * DeleteTemplateEvent and ToEditModeEvent return shared object instances without reading params.
 */
package generated.parseEvent

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.presentation.communication.UIEvent
import org.welvitra.diary.core.presentation.communication.getStringFromMap
import org.welvitra.diary.core.presentation.screen.template.DeleteTemplateEvent
import org.welvitra.diary.core.presentation.screen.template.EditLabelsEvent
import org.welvitra.diary.core.presentation.screen.template.SaveEvent
import org.welvitra.diary.core.presentation.screen.template.SetPlaceEvent
import org.welvitra.diary.core.presentation.screen.template.TemplateEvent
import org.welvitra.diary.core.presentation.screen.template.ToEditModeEvent

object TemplateEventParser {
//auto generate start - do not modify this line
    @Suppress("UNCHECKED_CAST")
    fun toEvent(uiEvent: UIEvent): TemplateEvent {
        // The JSON for SetPlaceEvent, SaveEvent and EditLabelsEvent must fit the shape their
        // serializers expect, which is the shape TemplateEvent.stringify writes for these same
        // three types. Unknown names throw IllegalArgumentException.
        return when(uiEvent.eventName) {
            "SetPlaceEvent" -> JSON.parse(SetPlaceEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            "SaveEvent" -> JSON.parse(SaveEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            "DeleteTemplateEvent" -> DeleteTemplateEvent
            "EditLabelsEvent" -> JSON.parse(EditLabelsEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            "ToEditModeEvent" -> ToEditModeEvent
            else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
        }
    }
//auto generate end
}
