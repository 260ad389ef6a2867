/*
 * Turns add-planner-item screen events into JSON text and into a name string, each by a when over
 * the concrete event subtypes. stringify hands the shared JSON configuration and the matched
 * subtype's own serializer to the core stringify helper. getName returns a string equal to the
 * matched subtype's simple class name. The two functions list the same nineteen subtypes in the
 * same order. Both are top-level extension functions, and the JvmName annotation puts them in a
 * Java facade class named AddPlannerItemEventParserKt.
 */
@file:JvmName("AddPlannerItemEventParserKt")

package generated.parseEvent

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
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
 * Serializes the receiver with the serializer of its runtime subtype rather than one for
 * AddPlannerItemEvent, so each event is encoded with the fields of its concrete class. A subtype
 * with no branch here falls to the else and throws IllegalArgumentException carrying the event's
 * toString.
 */
fun AddPlannerItemEvent.stringify(): String {
    // Branches are tested top to bottom and the first matching is check wins, so if one listed
    // subtype ever extends another, the more specific one must come first.
    return when (this) {
        is LoadDescriptorSuggestionsEvent -> stringify(JSON, LoadDescriptorSuggestionsEvent.serializer(), this)
        is PlannerTextFieldUpdatedEvent -> stringify(JSON, PlannerTextFieldUpdatedEvent.serializer(), this)
        is PlannerTextApplyRepeatEvent -> stringify(JSON, PlannerTextApplyRepeatEvent.serializer(), this)
        is ArchiveOrganizerEvent -> stringify(JSON, ArchiveOrganizerEvent.serializer(), this)
        is SwitchToNewPlannerItemModeEvent -> stringify(JSON, SwitchToNewPlannerItemModeEvent.serializer(), this)
        is SwitchToFromHabitsModeEvent -> stringify(JSON, SwitchToFromHabitsModeEvent.serializer(), this)
        is SwitchToFromHistoryModeEvent -> stringify(JSON, SwitchToFromHistoryModeEvent.serializer(), this)
        is LoadActiveTasksEvent -> stringify(JSON, LoadActiveTasksEvent.serializer(), this)
        is LoadActiveGoalsEvent -> stringify(JSON, LoadActiveGoalsEvent.serializer(), this)
        is SelectObjectiveEvent -> stringify(JSON, SelectObjectiveEvent.serializer(), this)
        is LoadHabitsEvent -> stringify(JSON, LoadHabitsEvent.serializer(), this)
        is SelectHabitFilterEvent -> stringify(JSON, SelectHabitFilterEvent.serializer(), this)
        is SelectHabitEvent -> stringify(JSON, SelectHabitEvent.serializer(), this)
        is ClearSelectedHabitEvent -> stringify(JSON, ClearSelectedHabitEvent.serializer(), this)
        is SelectSchedulerEvent -> stringify(JSON, SelectSchedulerEvent.serializer(), this)
        is UpdateHabitItemInfoEvent -> stringify(JSON, UpdateHabitItemInfoEvent.serializer(), this)
        is LoadHistoryEvent -> stringify(JSON, LoadHistoryEvent.serializer(), this)
        is SelectHistoryBlockEvent -> stringify(JSON, SelectHistoryBlockEvent.serializer(), this)
        is LoadMoreHistoryEvent -> stringify(JSON, LoadMoreHistoryEvent.serializer(), this)
        else -> throw IllegalArgumentException("event is not serializable: $this")
    }
}

/**
 * Gives the identifier that identifies an event next to the JSON from stringify; for example, a
 * SelectHabitEvent yields "SelectHabitEvent". Any subtype not listed throws the same
 * IllegalArgumentException, with the same message text, as stringify.
 */
fun AddPlannerItemEvent.getName(): String {
    // Keep this list in step with stringify so every event that can be serialized also has a name.
    return when (this) {
        is LoadDescriptorSuggestionsEvent -> "LoadDescriptorSuggestionsEvent"
        is PlannerTextFieldUpdatedEvent -> "PlannerTextFieldUpdatedEvent"
        is PlannerTextApplyRepeatEvent -> "PlannerTextApplyRepeatEvent"
        is ArchiveOrganizerEvent -> "ArchiveOrganizerEvent"
        is SwitchToNewPlannerItemModeEvent -> "SwitchToNewPlannerItemModeEvent"
        is SwitchToFromHabitsModeEvent -> "SwitchToFromHabitsModeEvent"
        is SwitchToFromHistoryModeEvent -> "SwitchToFromHistoryModeEvent"
        is LoadActiveTasksEvent -> "LoadActiveTasksEvent"
        is LoadActiveGoalsEvent -> "LoadActiveGoalsEvent"
        is SelectObjectiveEvent -> "SelectObjectiveEvent"
        is LoadHabitsEvent -> "LoadHabitsEvent"
        is SelectHabitFilterEvent -> "SelectHabitFilterEvent"
        is SelectHabitEvent -> "SelectHabitEvent"
        is ClearSelectedHabitEvent -> "ClearSelectedHabitEvent"
        is SelectSchedulerEvent -> "SelectSchedulerEvent"
        is UpdateHabitItemInfoEvent -> "UpdateHabitItemInfoEvent"
        is LoadHistoryEvent -> "LoadHistoryEvent"
        is SelectHistoryBlockEvent -> "SelectHistoryBlockEvent"
        is LoadMoreHistoryEvent -> "LoadMoreHistoryEvent"
        else -> throw IllegalArgumentException("event is not serializable: $this")
    }
}
