package presentation.communication.renderData

import serializable.toSerializable
import ui.UINavigationCommand

/**
 * Maps each UI navigation command to its render-data counterpart. Parameterless commands map to
 * singleton objects. The new-item info for the Add* commands is turned into a string through its
 * serializable form, and a null info stays null rather than becoming an empty string. Two results
 * are narrowed with unchecked casts: a Regular reminder and the objective for ViewSubtasks. If the
 * conversion returns another subtype, the cast throws ClassCastException instead of falling back.
 */
fun UINavigationCommand.toRD(): RDUINavigationCommand {
    // This when is used as an expression with no else branch, so it compiles only while every
    // UINavigationCommand subtype has a branch. The nested whens for the habit-completion commands
    // follow the same rule. Adding a command variant therefore breaks the build here until it is
    // mapped.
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
