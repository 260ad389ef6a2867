/*
 * Produces the two values PastFutureCalendarEventParser.toEvent reads back: getName gives the key
 * its when matches, and stringify gives the text it decodes.
 */
package generated.parseEvent

import kotlinx.serialization.SerializationStrategy
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.presentation.screen.pastFutureCalendar.LoadWithConfigsEvent
import org.welvitra.diary.core.presentation.screen.pastFutureCalendar.LoadWithFocusedMonthEvent
import org.welvitra.diary.core.presentation.screen.pastFutureCalendar.PastFutureCalendarEvent

/**
 * Each serializer is cast to the base type so it accepts this; a subtype outside the two listed
 * throws instead of encoding.
 */
fun PastFutureCalendarEvent.stringify() : String = when(this) {
    is LoadWithFocusedMonthEvent -> JSON.stringify(LoadWithFocusedMonthEvent.serializer() as SerializationStrategy<PastFutureCalendarEvent>, this)
    is LoadWithConfigsEvent -> JSON.stringify(LoadWithConfigsEvent.serializer() as SerializationStrategy<PastFutureCalendarEvent>, this)
    else -> throw IllegalArgumentException("event is not serializable: " + this)
}

/**
 * As in stringify, an unlisted subtype throws with the same message.
 */
fun PastFutureCalendarEvent.getName() : String = when(this) {
    is LoadWithFocusedMonthEvent -> "LoadWithFocusedMonthEvent"
    is LoadWithConfigsEvent -> "LoadWithConfigsEvent"
    else -> throw IllegalArgumentException("event is not serializable: " + this)
}
