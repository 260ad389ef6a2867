/*
 * Turns a UIEvent into an editTrackingRecord event. "SaveEvent", "DeleteEvent" and
 * "AddedOrganizersEvent" each decode the "jsonString" param with their own serializer, and any
 * other name throws. Its names mirror getName in EditTrackingRecordEventParserKt.kt.
 */
package generated.parseEvent

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.presentation.communication.UIEvent
import org.welvitra.diary.core.presentation.communication.getStringFromMap
import org.welvitra.diary.core.presentation.screen.editTrackingRecord.AddedOrganizersEvent
import org.welvitra.diary.core.presentation.screen.editTrackingRecord.DeleteEvent
import org.welvitra.diary.core.presentation.screen.editTrackingRecord.EditTrackingRecordEvent
import org.welvitra.diary.core.presentation.screen.editTrackingRecord.SaveEvent

object EditTrackingRecordEventParser {
    fun toEvent(uiEvent: UIEvent): EditTrackingRecordEvent {
        // Branch order has no effect because the names are distinct; a name such as "LoadEvent"
        // matches none and falls through to the throw below.
        when(uiEvent.name) {
            "SaveEvent" -> return JSON.parse(SaveEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            "DeleteEvent" -> return JSON.parse(DeleteEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            "AddedOrganizersEvent" -> return JSON.parse(AddedOrganizersEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
        }
        throw IllegalArgumentException("toEvent: no support for ${uiEvent}")
    }
}
