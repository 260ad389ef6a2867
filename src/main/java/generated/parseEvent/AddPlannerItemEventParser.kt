/*
 * Rebuilds an AddPlannerItemEvent from a UIEvent by switching on its name. Unlike the other
 * parsers in this package, all nineteen supported events, ClearSelectedHabitEvent and
 * SwitchToNewPlannerItemModeEvent among them, are decoded from JSON rather than returned as
 * singletons. So every UIEvent meant for this screen must carry a jsonString parameter. The
 * serializer is chosen per name, and the decoded object is handed back typed as the common
 * AddPlannerItemEvent.
 */
package generated.parseEvent

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.presentation.communication.UIEvent
import org.welvitra.diary.core.presentation.communication.getStringFromMap
import org.welvitra.diary.core.presentation.screen.addPlannerItem.AddPlannerItemEvent
import org.welvitra.diary.core.presentation.screen.addPlannerItem.ArchiveOrganizerEvent
import org.welvitra.diary.core.presentation.screen.addPlannerItem.ClearSelectedHabitEvent
import org.welvitra.diary.core.presentation.screen.addPlannerItem.LoadActiveGoalsEvent
import org.welvitra.diary.core.presentation.screen.addPlannerItem.LoadActiveTasksEvent
import org.welvitra.diary.core.presentation.screen.addPlannerItem.LoadDescriptorSuggestionsEvent
import org.welvitra.diary.core.presentation.screen.addPlannerItem.LoadHabitsEvent
import org.welvitra.diary.core.presentation.screen.addPlannerItem.LoadHistoryEvent
import org.welvitra.diary.core.presentation.screen.addPlannerItem.LoadMoreHistoryEvent
import org.welvitra.diary.core.presentation.screen.addPlannerItem.PlannerTextApplyRepeatEvent
import org.welvitra.diary.core.presentation.screen.addPlannerItem.PlannerTextFieldUpdatedEvent
import org.welvitra.diary.core.presentation.screen.addPlannerItem.SelectHabitEvent
import org.welvitra.diary.core.presentation.screen.addPlannerItem.SelectHabitFilterEvent
import org.welvitra.diary.core.presentation.screen.addPlannerItem.SelectHistoryBlockEvent
import org.welvitra.diary.core.presentation.screen.addPlannerItem.SelectObjectiveEvent
import org.welvitra.diary.core.presentation.screen.addPlannerItem.SelectSchedulerEvent
import org.welvitra.diary.core.presentation.screen.addPlannerItem.SwitchToFromHabitsModeEvent
import org.welvitra.diary.core.presentation.screen.addPlannerItem.SwitchToFromHistoryModeEvent
import org.welvitra.diary.core.presentation.screen.addPlannerItem.SwitchToNewPlannerItemModeEvent
import org.welvitra.diary.core.presentation.screen.addPlannerItem.UpdateHabitItemInfoEvent

/**
 * The casts to AddPlannerItemEvent that end every branch can be flagged by the compiler as
 * useless, and this annotation silences that warning for the whole object.
 */
@Suppress("USELESS_CAST")
object AddPlannerItemEventParser {
    /**
     * Each call runs the same steps: take uiEvent.name, pick the matching serializer, read the
     * jsonString value from params with getStringFromMap, decode it through parse with the shared
     * JSON configuration, then return it as AddPlannerItemEvent. For example, a UIEvent named
     * "SelectHabitFilterEvent" has its jsonString decoded by SelectHabitFilterEvent.serializer()
     * and comes back as that event. No exception is caught, so whatever getStringFromMap or parse
     * raises for a missing jsonString or a payload that does not fit the chosen serializer reaches
     * the caller unchanged.
     */
    fun toEvent(uiEvent: UIEvent): AddPlannerItemEvent {
        // Labels are compared by exact string equality and are written out by hand, so renaming an
        // event class does not update its label here. An event type with no branch falls to else
        // and throws IllegalArgumentException with the UIEvent's toString in the message.
        return when (uiEvent.name) {
            "LoadHabitsEvent" -> parse(
                JSON,
                LoadHabitsEvent.serializer(), uiEvent.params.getStringFromMap("jsonString")
            ) as AddPlannerItemEvent
            "SelectHabitEvent" -> parse(
                JSON,
                SelectHabitEvent.serializer(), uiEvent.params.getStringFromMap("jsonString")
            ) as AddPlannerItemEvent
            "ArchiveOrganizerEvent" -> parse(
                JSON,
                ArchiveOrganizerEvent.serializer(), uiEvent.params.getStringFromMap("jsonString")
            ) as AddPlannerItemEvent
            "SwitchToNewPlannerItemModeEvent" -> parse(
                JSON,
                SwitchToNewPlannerItemModeEvent.serializer(), uiEvent.params.getStringFromMap("jsonString")
            ) as AddPlannerItemEvent
            "PlannerTextFieldUpdatedEvent" -> parse(
                JSON,
                PlannerTextFieldUpdatedEvent.serializer(), uiEvent.params.getStringFromMap("jsonString")
            ) as AddPlannerItemEvent
            "PlannerTextApplyRepeatEvent" -> parse(
                JSON,
                PlannerTextApplyRepeatEvent.serializer(), uiEvent.params.getStringFromMap("jsonString")
            ) as AddPlannerItemEvent
            "LoadActiveGoalsEvent" -> parse(
                JSON,
                LoadActiveGoalsEvent.serializer(), uiEvent.params.getStringFromMap("jsonString")
            ) as AddPlannerItemEvent
            "SelectSchedulerEvent" -> parse(
                JSON,
                SelectSchedulerEvent.serializer(), uiEvent.params.getStringFromMap("jsonString")
            ) as AddPlannerItemEvent
            "UpdateHabitItemInfoEvent" -> parse(
                JSON,
                UpdateHabitItemInfoEvent.serializer(), uiEvent.params.getStringFromMap("jsonString")
            ) as AddPlannerItemEvent
            "LoadMoreHistoryEvent" -> parse(
                JSON,
                LoadMoreHistoryEvent.serializer(), uiEvent.params.getStringFromMap("jsonString")
            ) as AddPlannerItemEvent
            "SwitchToFromHistoryModeEvent" -> parse(
                JSON,
                SwitchToFromHistoryModeEvent.serializer(), uiEvent.params.getStringFromMap("jsonString")
            ) as AddPlannerItemEvent
            "SwitchToFromHabitsModeEvent" -> parse(
                JSON,
                SwitchToFromHabitsModeEvent.serializer(), uiEvent.params.getStringFromMap("jsonString")
            ) as AddPlannerItemEvent
            "LoadDescriptorSuggestionsEvent" -> parse(
                JSON,
                LoadDescriptorSuggestionsEvent.serializer(), uiEvent.params.getStringFromMap("jsonString")
            ) as AddPlannerItemEvent
            "SelectObjectiveEvent" -> parse(
                JSON,
                SelectObjectiveEvent.serializer(), uiEvent.params.getStringFromMap("jsonString")
            ) as AddPlannerItemEvent
            "LoadHistoryEvent" -> parse(
                JSON,
                LoadHistoryEvent.serializer(), uiEvent.params.getStringFromMap("jsonString")
            ) as AddPlannerItemEvent
            "LoadActiveTasksEvent" -> parse(
                JSON,
                LoadActiveTasksEvent.serializer(), uiEvent.params.getStringFromMap("jsonString")
            ) as AddPlannerItemEvent
            "SelectHistoryBlockEvent" -> parse(
                JSON,
                SelectHistoryBlockEvent.serializer(), uiEvent.params.getStringFromMap("jsonString")
            ) as AddPlannerItemEvent
            "ClearSelectedHabitEvent" -> parse(
                JSON,
                ClearSelectedHabitEvent.serializer(), uiEvent.params.getStringFromMap("jsonString")
            ) as AddPlannerItemEvent
            "SelectHabitFilterEvent" -> parse(
                JSON,
                SelectHabitFilterEvent.serializer(), uiEvent.params.getStringFromMap("jsonString")
            ) as AddPlannerItemEvent
            else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
        }
    }

}
