/*
 * Rebuilds an edit-scheduled-item-info event from a UIEvent. The only name it accepts is
 * "LoadEvent", whose JSON under "jsonString" is decoded with LoadEvent's serializer, and every
 * other name throws.
 */
package generated.parseEvent

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.presentation.communication.UIEvent
import org.welvitra.diary.core.presentation.communication.getStringFromMap
import org.welvitra.diary.core.presentation.screen.editScheduledItemInfo.EditScheduledItemInfoEvent
import org.welvitra.diary.core.presentation.screen.editScheduledItemInfo.LoadEvent

public object EditScheduledItemInfoEventParser {
    /**
     * LoadEvent is the editScheduledItemInfo class, set by the import.
     */
    public fun toEvent(uiEvent: UIEvent): EditScheduledItemInfoEvent = when(uiEvent.name) {
        "LoadEvent" -> {
           parse(JSON, LoadEvent.serializer(), uiEvent.params.getStringFromMap("jsonString")) as EditScheduledItemInfoEvent
        }
        else -> {
            throw IllegalArgumentException("toEvent: no support for $uiEvent")
        }
    }
}
