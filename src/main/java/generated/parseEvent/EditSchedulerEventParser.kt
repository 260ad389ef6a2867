/*
 * Turns a UIEvent from the editScheduler screen into a typed EditSchedulerEvent. The event's name
 * picks the subtype, and the text under the "jsonString" param is decoded with that subtype's
 * serializer. The literals matched here are the ones getName in EditSchedulerEventParserKt.kt
 * returns, so both sides must change together.
 */
package generated.parseEvent

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.presentation.communication.UIEvent
import org.welvitra.diary.core.presentation.communication.getStringFromMap
import org.welvitra.diary.core.presentation.screen.editScheduler.DeleteEvent
import org.welvitra.diary.core.presentation.screen.editScheduler.EditSchedulerEvent
import org.welvitra.diary.core.presentation.screen.editScheduler.LoadScheduledItemsEvent
import org.welvitra.diary.core.presentation.screen.editScheduler.SaveEvent

object EditSchedulerEventParser {
    fun toEvent(uiEvent: UIEvent): EditSchedulerEvent {
        when(uiEvent.name) {
            "LoadScheduledItemsEvent" -> return JSON.parse(LoadScheduledItemsEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            "SaveEvent" -> return JSON.parse(SaveEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            "DeleteEvent" -> return JSON.parse(DeleteEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
        }
        // Reached only when no literal matched, because matching is exact and case-sensitive.
        throw IllegalArgumentException("toEvent: no support for ${uiEvent}")
    }
}
