/*
 * Rebuilds a ViewTrackingRecordEvent from a UIEvent. The name "LoadTrackingRecordEvent" has its
 * "jsonString" param parsed with that class's serializer, and any other name throws
 * IllegalArgumentException carrying the UIEvent's text form.
 */
package generated.parseEvent

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.presentation.communication.UIEvent
import org.welvitra.diary.core.presentation.communication.getStringFromMap
import org.welvitra.diary.core.presentation.screen.viewTrackingRecord.LoadTrackingRecordEvent
import org.welvitra.diary.core.presentation.screen.viewTrackingRecord.ViewTrackingRecordEvent

object ViewTrackingRecordEventParser {
    fun toEvent(uiEvent: UIEvent): ViewTrackingRecordEvent {
        when (uiEvent.name) {
            "LoadTrackingRecordEvent" -> return parse(JSON, LoadTrackingRecordEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
        }
    }
}
