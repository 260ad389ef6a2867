/*
 * Holds each navigation request as an immutable value in one sealed hierarchy, so a `when` over it
 * can cover every subtype without an else branch. Requests without parameters are data objects,
 * and the rest are data classes whose equality comes from their constructor fields. Nested sealed
 * groups let code match a whole family through its parent type or pick out a single leaf.
 */
package ui

import entity.support.habit.HabitSlotSubtaskBinding
import entity.support.ui.UIEntity
import entity.support.ui.UIHabit
import entity.support.ui.UIJIFile
import entity.support.ui.UIObjective
import entity.support.ui.UIPanelConfigs
import entity.support.ui.UIScheduledItem
import entity.support.ui.UITimeOfDay
import entity.ui.UIShortcut
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.data.NewItemInfo
import org.welvitra.diary.core.presentation.communication.ViewControllerInfo

sealed class UINavigationCommand {
    data class LaunchUrl(val url: String) : UINavigationCommand()
    data class LaunchShortcut(val shortcut: UIShortcut) : UINavigationCommand()
    /**
     * Sealed with a single data object for now, so matching on OpenAppSettings currently covers
     * only CalendarAccess.
     */
    sealed class OpenAppSettings: UINavigationCommand() {
        data object CalendarAccess: OpenAppSettings()
    }
    data class ProvideFileName(val file: UIJIFile) : UINavigationCommand()

    /**
     * isQuick defaults to false, so callers can leave it out, and two commands for the same entity
     * differ only when this flag differs.
     */
    data class ViewEntity(val entity: UIEntity<*>, val isQuick: Boolean = false) : UINavigationCommand()
    data object ShowPlanner : UINavigationCommand()
    data object ShowGoals : UINavigationCommand()
    data object ShowNotes : UINavigationCommand()
    data object ShowTasks : UINavigationCommand()
    data object ShowTimeline : UINavigationCommand()
    data class ShowView(val info: ViewControllerInfo) : UINavigationCommand()
    data class AddItemToPinnedPanel(val embedding: String) : UINavigationCommand()
    /**
     * The KPI arrives as a raw JSON string that is not parsed here, and objective, embedding and
     * panelConfigs may each be null independently.
     */
    data class EditKPI(val kpiJsonString: String,
                       val objective: UIEntity<*>?,
                       val embedding: String?,
                       val panelConfigs: UIPanelConfigs?) : UINavigationCommand()

    data class ShowSchedulers(val parent: UIEntity<*>) : UINavigationCommand()
    data class AddHabitRecordCompletions(val habit: UIHabit, val date: DateTimeDate): UINavigationCommand()
    data class ViewSubtasks(val objective: UIObjective<*>) : UINavigationCommand()
    data class ViewEmbeddingNote(val id: String) : UINavigationCommand()
    data class ScheduleHabit(val habit: UIHabit, val date: DateTimeDate) : UINavigationCommand()
    /**
     * plannerItem is open so each leaf can narrow its type. Slot narrows it to a HabitRecord
     * reminder, while Subtask keeps the general Planner type. Read through the parent type, it is
     * always the general Planner.
     */
    sealed class AddHabitCustomCompletions(open val plannerItem: UIScheduledItem.Planner): UINavigationCommand() {
        data class Subtask(override val plannerItem: UIScheduledItem.Planner, val subtask: String): UINavigationCommand.AddHabitCustomCompletions(plannerItem)
        data class Slot(override val plannerItem: UIScheduledItem.Planner.Reminder.HabitRecord, val slotId: String, val subtaskBinding: HabitSlotSubtaskBinding) : UINavigationCommand.AddHabitCustomCompletions(plannerItem)
    }
    /**
     * Same narrowing pattern: Regular, Slot and CalendarSession each require a specific planner
     * item subtype, and only Subtask accepts any Planner item.
     */
    sealed class ActionsOnHabitCompletion(open val plannerItem: UIScheduledItem.Planner): UINavigationCommand() {
        data class Regular(override val plannerItem: UIScheduledItem.Planner.Reminder.Regular): ActionsOnHabitCompletion(plannerItem)
        data class Subtask(override val plannerItem: UIScheduledItem.Planner, val subtask: String): ActionsOnHabitCompletion(plannerItem)
        data class Slot(override val plannerItem: UIScheduledItem.Planner.Reminder.HabitRecord, val slotId: String) : ActionsOnHabitCompletion(plannerItem)
        data class CalendarSession(override val plannerItem: UIScheduledItem.Planner.CalendarSession): ActionsOnHabitCompletion(plannerItem)
    }
    /**
     * The habit is given as a String rather than a UIHabit. The time of day and the order are both
     * optional.
     */
    data class PickSchedulerForAddingPlannerItem(val habit: String,
                                                 val date: DateTimeDate,
                                                 val timeOfDay: UITimeOfDay?,
                                                 val order: Double?): UINavigationCommand()
    /**
     * Each of these Add commands accepts a null NewItemInfo, so a command with no prefilled info
     * is still valid.
     */
    data class AddGoal(val newItemInfo: NewItemInfo?): UINavigationCommand()
    data class AddPlannerItem(val newItemInfo: NewItemInfo?): UINavigationCommand()
    data class AddTimelineItem(val newItemInfo: NewItemInfo?): UINavigationCommand()
    data class AddTask(val newItemInfo: NewItemInfo?): UINavigationCommand()
    data class AddHabit(val newItemInfo: NewItemInfo?): UINavigationCommand()
    data class AddNote(val newItemInfo: NewItemInfo?): UINavigationCommand()
    data class AddCollectionItem(val collection: String): UINavigationCommand()
    data class AddTrackingRecord(val tracker: String): UINavigationCommand()
}
