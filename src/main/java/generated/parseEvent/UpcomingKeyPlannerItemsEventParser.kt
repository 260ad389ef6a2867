/*
 * Rebuilds an UpcomingKeyPlannerItemsEvent from a UIEvent. Only the name "LoadEvent" is handled,
 * with its "jsonString" param parsed by the serializer of this screen's own LoadEvent class. Every
 * other name throws IllegalArgumentException.
 */
package generated.parseEvent

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.presentation.communication.UIEvent
import org.welvitra.diary.core.presentation.communication.getStringFromMap
import org.welvitra.diary.core.presentation.screen.upcomingKeyPlannerItems.LoadEvent
import org.welvitra.diary.core.presentation.screen.upcomingKeyPlannerItems.UpcomingKeyPlannerItemsEvent

object UpcomingKeyPlannerItemsEventParser {
    fun toEvent(uiEvent: UIEvent): UpcomingKeyPlannerItemsEvent {
        when (uiEvent.name) {
            "LoadEvent" -> return parse(JSON, LoadEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
        }
    }
}
