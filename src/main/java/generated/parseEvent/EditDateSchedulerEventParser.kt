/*
 * Turns a UIEvent into a typed EditDateSchedulerEvent by matching its name against seven literal
 * class names. Every branch takes the "jsonString" entry from the event's params via
 * getStringFromMap and decodes it with JSON.parse using the matching class's serializer, so each
 * payload must be the JSON that class's serializer reads. Names outside the seven end in an
 * IllegalArgumentException. The literals must stay equal to what getName in
 * EditDateSchedulerEventParserKt returns.
 */
package generated.parseEvent

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.presentation.communication.UIEvent
import org.welvitra.diary.core.presentation.communication.getStringFromMap
import org.welvitra.diary.core.presentation.screen.editDateScheduler.ApplyDefaultBlockToUpcomingCalendarSessionsEvent
import org.welvitra.diary.core.presentation.screen.editDateScheduler.ApplyOrganizersToUpcomingCalendarSessionsEvent
import org.welvitra.diary.core.presentation.screen.editDateScheduler.ApplyPriorityToUpcomingCalendarSessionsEvent
import org.welvitra.diary.core.presentation.screen.editDateScheduler.ApplySwatchToUpcomingCalendarSessionsEvent
import org.welvitra.diary.core.presentation.screen.editDateScheduler.DeleteEvent
import org.welvitra.diary.core.presentation.screen.editDateScheduler.EditDateSchedulerEvent
import org.welvitra.diary.core.presentation.screen.editDateScheduler.LoadScheduledDateItemsEvent
import org.welvitra.diary.core.presentation.screen.editDateScheduler.SaveEvent

/**
 * Stateless singleton with the same shape as DetailItemsListEventParser but bound to the
 * editDateScheduler event classes.
 */
object EditDateSchedulerEventParser {
    fun toEvent(uiEvent: UIEvent): EditDateSchedulerEvent {
        // Matching is exact and case-sensitive; each branch returns, so only an unmatched name
        // reaches the throw below.
        when (uiEvent.name) {
            "SaveEvent" -> {
            	return JSON.parse(
                        SaveEvent.serializer(),
                        uiEvent.params.getStringFromMap("jsonString")
                    )
            }
            "ApplyOrganizersToUpcomingCalendarSessionsEvent" -> {
            	return JSON.parse(
                        ApplyOrganizersToUpcomingCalendarSessionsEvent.serializer(),
                        uiEvent.params.getStringFromMap("jsonString")
                    )
            }
            "ApplyDefaultBlockToUpcomingCalendarSessionsEvent" -> {
            	return JSON.parse(
                        ApplyDefaultBlockToUpcomingCalendarSessionsEvent.serializer(),
                        uiEvent.params.getStringFromMap("jsonString")
                    )
            }
            "LoadScheduledDateItemsEvent" -> {
            	return JSON.parse(
                        LoadScheduledDateItemsEvent.serializer(),
                        uiEvent.params.getStringFromMap("jsonString")
                    )
            }
            "DeleteEvent" -> {
            	// This DeleteEvent is the editDateScheduler class, not the detail items list one,
            	// so the same name "DeleteEvent" decodes to a different type depending on which
            	// parser receives it.
            	return JSON.parse(
                        DeleteEvent.serializer(),
                        uiEvent.params.getStringFromMap("jsonString")
                    )
            }
            "ApplySwatchToUpcomingCalendarSessionsEvent" -> {
            	return JSON.parse(
                        ApplySwatchToUpcomingCalendarSessionsEvent.serializer(),
                        uiEvent.params.getStringFromMap("jsonString")
                    )
            }
            "ApplyPriorityToUpcomingCalendarSessionsEvent" -> {
            	return JSON.parse(
                        ApplyPriorityToUpcomingCalendarSessionsEvent.serializer(),
                        uiEvent.params.getStringFromMap("jsonString")
                    )
            }
        }
        // Reached for any name outside the seven; the whole UIEvent is interpolated into the
        // message.
        throw IllegalArgumentException("toEvent: no support for $uiEvent" )
    }
}
