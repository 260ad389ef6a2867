/*
 * Serializes recurring-planner-item-notice events to JSON and reports their type names, for the
 * same six classes that RecurringPlannerItemNoticeEventParser.toEvent accepts. The names returned
 * here equal the strings that parser switches on.
 */
package generated.parseEvent

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.presentation.screen.recurringPlannerItemNotice.AddFromCollectionEvent
import org.welvitra.diary.core.presentation.screen.recurringPlannerItemNotice.AdvanceToNextSubtaskEvent
import org.welvitra.diary.core.presentation.screen.recurringPlannerItemNotice.DismissEvent
import org.welvitra.diary.core.presentation.screen.recurringPlannerItemNotice.EditUpcomingItemInfoEvent
import org.welvitra.diary.core.presentation.screen.recurringPlannerItemNotice.RecurringPlannerItemNoticeEvent
import org.welvitra.diary.core.presentation.screen.recurringPlannerItemNotice.StopRepeatsEvent
import org.welvitra.diary.core.presentation.screen.recurringPlannerItemNotice.SwitchToPickedSubtaskEvent

fun RecurringPlannerItemNoticeEvent.stringify(): String {
    // The is-checks run top to bottom and the first match wins. Each case passes the smart-cast
    // event with its own class's serializer to JSON.stringify.
    return when(this) {
        is StopRepeatsEvent -> { JSON.stringify(StopRepeatsEvent.serializer(), this) }
        is AdvanceToNextSubtaskEvent -> { JSON.stringify(AdvanceToNextSubtaskEvent.serializer(), this) }
        is SwitchToPickedSubtaskEvent -> { JSON.stringify(SwitchToPickedSubtaskEvent.serializer(), this) }
        is EditUpcomingItemInfoEvent -> { JSON.stringify(EditUpcomingItemInfoEvent.serializer(), this) }
        is DismissEvent -> { JSON.stringify(DismissEvent.serializer(), this) }
        is AddFromCollectionEvent -> { JSON.stringify(AddFromCollectionEvent.serializer(), this) }
        else -> throw IllegalArgumentException("event is not serializable: $this")
    }
}

/**
 * getName lists the same classes as stringify. A class present in one and not the other would
 * succeed in one call and throw IllegalArgumentException in the other, rather than returning a
 * default string.
 */
fun RecurringPlannerItemNoticeEvent.getName(): String {
    return when(this) {
        is StopRepeatsEvent -> "StopRepeatsEvent"
        is AdvanceToNextSubtaskEvent -> "AdvanceToNextSubtaskEvent"
        is SwitchToPickedSubtaskEvent -> "SwitchToPickedSubtaskEvent"
        is EditUpcomingItemInfoEvent -> "EditUpcomingItemInfoEvent"
        is DismissEvent -> "DismissEvent"
        is AddFromCollectionEvent -> "AddFromCollectionEvent"
        else -> throw IllegalArgumentException("event is not serializable: $this")
    }
}
