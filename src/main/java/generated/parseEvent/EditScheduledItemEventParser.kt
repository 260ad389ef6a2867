/*
 * Rebuilds an edit-scheduled-item event from a UIEvent by matching its name against nine event
 * types. Eight of them are decoded from the JSON text in the "jsonString" parameter with the
 * type's own serializer and the shared JSON configuration. DataChangedElsewhereEvent is the
 * exception: it is built straight from a plain "id" parameter, with no JSON step. Those eight
 * JSON-backed names are exactly the strings returned by EditScheduledItemEvent.getName.
 */
package generated.parseEvent

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.presentation.communication.UIEvent
import org.welvitra.diary.core.presentation.communication.getStringFromMap
import org.welvitra.diary.core.presentation.screen.editScheduledItem.DataChangedElsewhereEvent
import org.welvitra.diary.core.presentation.screen.editScheduledItem.DeleteEvent
import org.welvitra.diary.core.presentation.screen.editScheduledItem.EditScheduledItemEvent
import org.welvitra.diary.core.presentation.screen.editScheduledItem.FindAppropriateOrderEvent
import org.welvitra.diary.core.presentation.screen.editScheduledItem.FindValidDateOfSchedulingDateEvent
import org.welvitra.diary.core.presentation.screen.editScheduledItem.LoadSchedulerEvent
import org.welvitra.diary.core.presentation.screen.editScheduledItem.NewTaskAsParentEvent
import org.welvitra.diary.core.presentation.screen.editScheduledItem.PrepareSchedulerAndStartEditingEvent
import org.welvitra.diary.core.presentation.screen.editScheduledItem.SaveAndExportToGoogleCalendarEvent
import org.welvitra.diary.core.presentation.screen.editScheduledItem.SaveEvent

public object EditScheduledItemEventParser {
    /**
     * A name is matched as an exact string, so the same JSON under a different name, such as
     * "SaveEvent" instead of "SaveAndExportToGoogleCalendarEvent", decodes into a different type.
     */
    public fun toEvent(uiEvent: UIEvent): EditScheduledItemEvent = when(uiEvent.name) {
        "PrepareSchedulerAndStartEditingEvent" -> {
           parse(JSON, PrepareSchedulerAndStartEditingEvent.serializer(), uiEvent.params.getStringFromMap("jsonString")) as EditScheduledItemEvent
        }
        "SaveEvent" -> {
           parse(JSON, SaveEvent.serializer(), uiEvent.params.getStringFromMap("jsonString")) as EditScheduledItemEvent
        }
        "FindAppropriateOrderEvent" -> {
           parse(JSON, FindAppropriateOrderEvent.serializer(), uiEvent.params.getStringFromMap("jsonString")) as EditScheduledItemEvent
        }
        "LoadSchedulerEvent" -> {
           parse(JSON, LoadSchedulerEvent.serializer(), uiEvent.params.getStringFromMap("jsonString")) as EditScheduledItemEvent
        }
        "DeleteEvent" -> {
           parse(JSON, DeleteEvent.serializer(), uiEvent.params.getStringFromMap("jsonString")) as EditScheduledItemEvent
        }
        "SaveAndExportToGoogleCalendarEvent" -> {
           parse(JSON, SaveAndExportToGoogleCalendarEvent.serializer(), uiEvent.params.getStringFromMap("jsonString")) as EditScheduledItemEvent
        }
        "DataChangedElsewhereEvent" -> {
           // The map value must be a String: a missing key gives null, and the unchecked cast of
           // null or any other type throws instead of building the event. stringify and getName
           // have no branch for this type, so it is only ever read here.
           DataChangedElsewhereEvent(id = uiEvent.params["id"] as String)
        }
        "FindValidDateOfSchedulingDateEvent" -> {
           parse(JSON, FindValidDateOfSchedulingDateEvent.serializer(), uiEvent.params.getStringFromMap("jsonString")) as EditScheduledItemEvent
        }
        "NewTaskAsParentEvent" -> {
           parse(JSON, NewTaskAsParentEvent.serializer(), uiEvent.params.getStringFromMap("jsonString")) as EditScheduledItemEvent
        }
        else -> {
            // Names outside the nine listed, including those of other screens' events, end here.
            throw IllegalArgumentException("toEvent: no support for $uiEvent")
        }
    }
}
