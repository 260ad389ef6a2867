/*
 * Gives the serialized form and the wire name of a TemplateEvent, working as the counterpart of
 * TemplateEventParser.toEvent for the event kinds that carry data.
 */
@file:JvmName("TemplateEventParserKt")

package generated.parseEvent

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.presentation.screen.template.EditLabelsEvent
import org.welvitra.diary.core.presentation.screen.template.SaveEvent
import org.welvitra.diary.core.presentation.screen.template.SetPlaceEvent
import org.welvitra.diary.core.presentation.screen.template.TemplateEvent

//auto generate start - do not modify this line
fun TemplateEvent.stringify(): String {
    // Only SetPlaceEvent, SaveEvent and EditLabelsEvent are encoded, while DeleteTemplateEvent,
    // ToEditModeEvent and any other subtype throw.
    return when(this) {
        is SetPlaceEvent -> JSON.stringify(SetPlaceEvent.serializer(), this)
        is SaveEvent -> JSON.stringify(SaveEvent.serializer(), this)
        is EditLabelsEvent -> JSON.stringify(EditLabelsEvent.serializer(), this)
        else -> throw IllegalArgumentException("event is not serializable: $this")
    }
}
val TemplateEvent.name: String
    get() {
        // Each string equals the key toEvent dispatches on, so name and stringify together
        // describe an event that toEvent can rebuild.
        return when(this) {
            is SetPlaceEvent -> "SetPlaceEvent"
            is SaveEvent -> "SaveEvent"
            is EditLabelsEvent -> "EditLabelsEvent"
            else -> throw IllegalArgumentException("event is not serializable: $this")
        }
    }
//auto generate end
