/*
 * Rebuilds a recurring-planner-item-notice event from a UIEvent: the name chooses one of six event
 * classes, and the event's data is decoded from the "jsonString" parameter with that class's
 * serializer. Unlike the reorder and recent-medias parsers, every case here carries a payload and
 * none returns a fixed object.
 */
package generated.parseEvent

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.presentation.communication.UIEvent
import org.welvitra.diary.core.presentation.communication.getStringFromMap
import org.welvitra.diary.core.presentation.screen.recurringPlannerItemNotice.AddFromCollectionEvent
import org.welvitra.diary.core.presentation.screen.recurringPlannerItemNotice.AdvanceToNextSubtaskEvent
import org.welvitra.diary.core.presentation.screen.recurringPlannerItemNotice.DismissEvent
import org.welvitra.diary.core.presentation.screen.recurringPlannerItemNotice.EditUpcomingItemInfoEvent
import org.welvitra.diary.core.presentation.screen.recurringPlannerItemNotice.RecurringPlannerItemNoticeEvent
import org.welvitra.diary.core.presentation.screen.recurringPlannerItemNotice.StopRepeatsEvent
import org.welvitra.diary.core.presentation.screen.recurringPlannerItemNotice.SwitchToPickedSubtaskEvent

@Suppress("UNCHECKED_CAST", "IMPLICIT_CAST_TO_ANY", "USELESS_CAST")
object RecurringPlannerItemNoticeEventParser {
    fun toEvent(uiEvent: UIEvent): RecurringPlannerItemNoticeEvent{
        // The name must match the class name exactly. Each branch returns, so this when is the
        // last thing the function runs.
        when(uiEvent.name) {
        
            "StopRepeatsEvent" -> {
                // Every case reads the same "jsonString" key, so a UIEvent for this screen has to
                // carry its payload under that key whatever the event type.
                return JSON.parse(StopRepeatsEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            }
        
            "AdvanceToNextSubtaskEvent" -> {
                return JSON.parse(AdvanceToNextSubtaskEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            }
        
            "SwitchToPickedSubtaskEvent" -> {
                return JSON.parse(SwitchToPickedSubtaskEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            }
        
            "EditUpcomingItemInfoEvent" -> {
                return JSON.parse(EditUpcomingItemInfoEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            }
        
            "DismissEvent" -> {
                return JSON.parse(DismissEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            }
        
            "AddFromCollectionEvent" -> {
                return JSON.parse(AddFromCollectionEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            }
        
            else -> {
                // Names outside the six cases throw IllegalArgumentException carrying the UIEvent.
                throw IllegalArgumentException("toEvent: no support for $uiEvent")
            }
        }
    }
}
