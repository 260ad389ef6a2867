/*
 * Defines a parallel, serializable-style mirror of UI navigation commands and the single
 * conversion from a UI command to its mirror. Payload-free commands are singleton objects, while
 * the rest are data classes with value equality that hold converted payloads.
 * UINavigationCommand.toRD is one `when` expression that must cover every UI case, so a new UI
 * command fails to compile until it gets a branch here. Nested sealed groups are matched by inner
 * `when` blocks. Each payload goes through its own conversion helper, and null optional fields
 * stay null through safe calls.
 */
package presentation.communication.renderData

import serializable.toSerializable
import ui.UINavigationCommand

/**
 * Root of the render-data command tree; only subclasses declared inside it can extend it, which
 * keeps the `when` in toRD checkable for completeness.
 */
sealed class RDUINavigationCommand {
    object ShowGoals : RDUINavigationCommand()
    object ShowTasks : RDUINavigationCommand()
    object ShowTimeline : RDUINavigationCommand()
    object ShowPlanner : RDUINavigationCommand()
    data class ShowSchedulers(val parent: RDUIEntity) : RDUINavigationCommand()
    /**
     * The objective comes from a general entity conversion followed by a cast, so the converted
     * value must really be an RDUIObjective or the cast throws.
     */
    data class ViewSubtasks(val objective: RDUIObjective) : RDUINavigationCommand()
    data class AddTrackingRecord(val tracker: String) : RDUINavigationCommand()
    /**
     * The KPI travels as an already-encoded JSON string and is never parsed here; the objective
     * and panelConfigs are converted only when present, and embedding is passed through unchanged.
     */
    data class EditKPI(
        val kpiJsonString: String,
        val objective: RDUIEntity?,
        val embedding: String?,
        val panelConfigs: RDUIPanelConfigs?,
    ) : RDUINavigationCommand()

    data class AddItemToPinnedPanel(val embedding: String) : RDUINavigationCommand()
    /**
     * Holds the UI's new-item info already turned into a string through
     * toSerializable().stringify(); for example, a UI AddGoal with null info becomes AddGoal(null)
     * rather than an empty string.
     */
    data class AddGoal(val newItemInfo: String?) : RDUINavigationCommand()
    data class AddTask(val newItemInfo: String?) : RDUINavigationCommand()
    data class AddTimelineItem(val newItemInfo: String?) : RDUINavigationCommand()
    data class AddPlannerItem(val newItemInfo: String?) : RDUINavigationCommand()
    data class AddHabit(val newItemInfo: String?) : RDUINavigationCommand()

    object ShowNotes : RDUINavigationCommand()
    data class AddNote(val newItemInfo: String?) : RDUINavigationCommand()
    /**
     * The habit and date are converted separately, through toRDUIHabit and date.toRD, exactly as
     * in AddHabitRecordCompletions.
     */
    data class ScheduleHabit(val habit: RDUIHabit, val date: RDDateTimeDate) : RDUINavigationCommand()

    data class AddCollectionItem(val collection: String) : RDUINavigationCommand()
    /**
     * isQuick defaults to false, but toRD always copies the UI flag explicitly, so the default
     * applies only when this class is built elsewhere.
     */
    data class ViewEntity(val entity: RDUIEntity, val isQuick: Boolean = false) : RDUINavigationCommand()
    data class ViewEmbeddingNote(val id: String) : RDUINavigationCommand()

    data class ShowView(val info: RDViewControllerInfo) : RDUINavigationCommand()

    data class ProvideFileName(val file: RDUIJIFile) : RDUINavigationCommand()

    data class LaunchShortcut(val shortcut: RDUIShortcut) : RDUINavigationCommand()
    data class LaunchUrl(val url: String) : RDUINavigationCommand()

    /**
     * A sealed group with a single data object; the overridden toString pins its printed form to
     * the bare name.
     */
    sealed class OpenAppSettings: RDUINavigationCommand() {
        data object CalendarAccess : OpenAppSettings() {
            override fun toString(): String = "CalendarAccess"
        }
    }

    /**
     * The habit string and order are copied as they are, while date and the optional timeOfDay are
     * converted, so a null timeOfDay stays null.
     */
    data class PickSchedulerForAddingPlannerItem(
        val habit: String,
        val date: RDDateTimeDate,
        val timeOfDay: RDUITimeOfDay?,
        val order: Double?
    ) : RDUINavigationCommand()

    /**
     * Each subclass overrides plannerItem with a narrower planner type and hands it to the base
     * constructor, so code holding the base type still reads plannerItem. The Regular branch in
     * toRD casts the converted reminder to Regular, which throws if the conversion yields another
     * reminder kind.
     */
    sealed class ActionsOnHabitCompletion(open val plannerItem: RDUIScheduledItem.Planner) : RDUINavigationCommand() {
        data class Regular(override val plannerItem: RDUIScheduledItem.Planner.Reminder.Regular) : ActionsOnHabitCompletion(plannerItem)
        data class Slot(override val plannerItem: RDUIScheduledItem.Planner.Reminder.HabitRecord, val slotId: String) : ActionsOnHabitCompletion(plannerItem)
        data class Subtask(override val plannerItem: RDUIScheduledItem.Planner, val subtask: String) : ActionsOnHabitCompletion(plannerItem)
        data class CalendarSession(override val plannerItem: RDUIScheduledItem.Planner.CalendarSession) : ActionsOnHabitCompletion(plannerItem)
    }

    data class AddHabitRecordCompletions(
        val habit: RDUIHabit,
        val date: RDDateTimeDate
    ) : RDUINavigationCommand()

    /**
     * Follows the same narrowing pattern as ActionsOnHabitCompletion, except that Slot also
     * carries the subtask binding converted from the UI side.
     */
    sealed class AddHabitCustomCompletions(open val plannerItem: RDUIScheduledItem.Planner) : RDUINavigationCommand() {
        data class Subtask(
            override val plannerItem: RDUIScheduledItem.Planner,
            val subtask: String
        ) : AddHabitCustomCompletions(plannerItem)
        data class Slot(
            override val plannerItem: RDUIScheduledItem.Planner.Reminder.HabitRecord,
            val slotId: String,
            val subtaskBinding: RDHabitSlotSubtaskBinding,
        ) : AddHabitCustomCompletions(plannerItem)
    }
}

/**
 * Builds the render-data counterpart of a UI command by matching on its concrete type. For
 * example, a UI ActionsOnHabitCompletion.Slot becomes a Slot holding
 * plannerItem.toRDUIScheduledItemHabitRecord() and the same slotId.
 */
fun UINavigationCommand.toRD(): RDUINavigationCommand {
    // Inner `when` blocks split the two sealed UI groups, so each subclass maps to its matching
    // render-data subclass.
    return when (this) {
       is UINavigationCommand.ShowTimeline -> RDUINavigationCommand.ShowTimeline
       is UINavigationCommand.ShowPlanner -> RDUINavigationCommand.ShowPlanner
       is UINavigationCommand.ShowNotes -> RDUINavigationCommand.ShowNotes
       is UINavigationCommand.ShowTasks -> RDUINavigationCommand.ShowTasks
       is UINavigationCommand.ShowGoals -> RDUINavigationCommand.ShowGoals
       is UINavigationCommand.ShowView -> RDUINavigationCommand.ShowView(this.info.toRD())
       is UINavigationCommand.ViewEmbeddingNote -> RDUINavigationCommand.ViewEmbeddingNote(this.id)
       is UINavigationCommand.AddCollectionItem -> RDUINavigationCommand.AddCollectionItem(this.collection)
       is UINavigationCommand.AddItemToPinnedPanel -> RDUINavigationCommand.AddItemToPinnedPanel(this.embedding)
       is UINavigationCommand.AddTrackingRecord -> RDUINavigationCommand.AddTrackingRecord(this.tracker)
       is UINavigationCommand.AddHabitCustomCompletions -> when (this) {
           is UINavigationCommand.AddHabitCustomCompletions.Slot -> RDUINavigationCommand.AddHabitCustomCompletions.Slot(this.plannerItem.toRDUIScheduledItemHabitRecord(), this.slotId, this.subtaskBinding.toRD())
           is UINavigationCommand.AddHabitCustomCompletions.Subtask -> RDUINavigationCommand.AddHabitCustomCompletions.Subtask(this.plannerItem.toRDUIPlannerItem(), this.subtask)
       }
       is UINavigationCommand.ActionsOnHabitCompletion -> when (this) {
           is UINavigationCommand.ActionsOnHabitCompletion.Slot -> RDUINavigationCommand.ActionsOnHabitCompletion.Slot(this.plannerItem.toRDUIScheduledItemHabitRecord(), this.slotId)
           is UINavigationCommand.ActionsOnHabitCompletion.Subtask -> RDUINavigationCommand.ActionsOnHabitCompletion.Subtask(this.plannerItem.toRDUIPlannerItem(), this.subtask)
           is UINavigationCommand.ActionsOnHabitCompletion.CalendarSession -> RDUINavigationCommand.ActionsOnHabitCompletion.CalendarSession(this.plannerItem.toRDUIScheduledItemCalendarSession())
           is UINavigationCommand.ActionsOnHabitCompletion.Regular -> RDUINavigationCommand.ActionsOnHabitCompletion.Regular(this.plannerItem.toRDUIScheduledItemReminder() as RDUIScheduledItem.Planner.Reminder.Regular)
       }
       is UINavigationCommand.AddHabitRecordCompletions -> RDUINavigationCommand.AddHabitRecordCompletions(this.habit.toRDUIHabit(), this.date.toRD())
       is UINavigationCommand.AddTimelineItem -> RDUINavigationCommand.AddTimelineItem(this.newItemInfo?.toSerializable()?.stringify())
       is UINavigationCommand.AddPlannerItem -> RDUINavigationCommand.AddPlannerItem(this.newItemInfo?.toSerializable()?.stringify())
       is UINavigationCommand.AddHabit -> RDUINavigationCommand.AddHabit(this.newItemInfo?.toSerializable()?.stringify())
       is UINavigationCommand.AddTask -> RDUINavigationCommand.AddTask(this.newItemInfo?.toSerializable()?.stringify())
       is UINavigationCommand.AddNote -> RDUINavigationCommand.AddNote(this.newItemInfo?.toSerializable()?.stringify())
       is UINavigationCommand.AddGoal -> RDUINavigationCommand.AddGoal(this.newItemInfo?.toSerializable()?.stringify())
       is UINavigationCommand.LaunchUrl -> RDUINavigationCommand.LaunchUrl(this.url)
       is UINavigationCommand.ViewEntity -> RDUINavigationCommand.ViewEntity(this.entity.toRD(), this.isQuick)
       is UINavigationCommand.ViewSubtasks -> RDUINavigationCommand.ViewSubtasks(this.objective.toRD() as RDUIObjective)
       is UINavigationCommand.PickSchedulerForAddingPlannerItem -> RDUINavigationCommand.PickSchedulerForAddingPlannerItem(this.habit, this.date.toRD(), this.timeOfDay?.toRD(), this.order)
       is UINavigationCommand.ScheduleHabit -> RDUINavigationCommand.ScheduleHabit(this.habit.toRDUIHabit(), this.date.toRD())
       is UINavigationCommand.ShowSchedulers -> RDUINavigationCommand.ShowSchedulers(this.parent.toRD())
       is UINavigationCommand.LaunchShortcut -> RDUINavigationCommand.LaunchShortcut(this.shortcut.toRD())
       is UINavigationCommand.OpenAppSettings.CalendarAccess -> RDUINavigationCommand.OpenAppSettings.CalendarAccess
       is UINavigationCommand.ProvideFileName -> RDUINavigationCommand.ProvideFileName(this.file.toRDUIJIFile())
       is UINavigationCommand.EditKPI -> RDUINavigationCommand.EditKPI(
           this.kpiJsonString,
           this.objective?.toRD(),
           this.embedding,
           this.panelConfigs?.toRD()
       )
   }
}
