/*
 * Rebuilds a my-day event from a UIEvent by matching its name and decoding the JSON held in its
 * params under "jsonString".
 */
package generated.parseEvent

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.presentation.communication.UIEvent
import org.welvitra.diary.core.presentation.communication.getStringFromMap
import org.welvitra.diary.core.presentation.screen.myDay.MyDayEvent
import org.welvitra.diary.core.presentation.screen.myDay.RangeUpdatedEvent

object MyDayEventParser {
    /**
     * "RangeUpdatedEvent" is the only name accepted, which is the string MyDayEvent.getName
     * returns. Any other name throws IllegalArgumentException with the whole UIEvent in its
     * message.
     */
    fun toEvent(uiEvent: UIEvent): MyDayEvent = when(uiEvent.name) {
        "RangeUpdatedEvent" -> JSON.parse(RangeUpdatedEvent.serializer(), uiEvent.params.getStringFromMap("jsonString")) as MyDayEvent
        else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
    }
}
