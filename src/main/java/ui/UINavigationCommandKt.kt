/*
 * Converts a presentation-layer navigation command into its UI counterpart, loading through the
 * repositories whatever the command only refers to by identifier. Commands that carry plain values
 * are rebuilt with the same values. Commands that name a scheduled item, habit, entity or file
 * load that record and convert it to its UI model first. If a required record is missing, or
 * converts to the wrong UI kind, the whole conversion yields null, so callers must handle a null
 * command. The function suspends and must be called from a coroutine.
 */
package ui

import entity.support.ui.UIObjective
import entity.support.ui.UIScheduledItem
import entity.support.ui.toUI
import entity.support.ui.toUIHabit
import entity.support.ui.toUIJIFile
import entity.support.ui.toUIScheduledItem
import entity.ui.toUI
import operation.scheduledItem.GetScheduledItemFromIdentifier
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.getItem
import presentation.NavigationCommand

/**
 * Returns null only from the branches that look up data and fail. Every branch that copies fields
 * always produces a command.
 */
suspend fun NavigationCommand.toUI(repositories: Repositories): UINavigationCommand? {
    return when (this) {
        is NavigationCommand.ShowTimeline -> UINavigationCommand.ShowTimeline
        is NavigationCommand.ShowPlanner -> UINavigationCommand.ShowPlanner
        is NavigationCommand.ShowNotes -> UINavigationCommand.ShowNotes
        is NavigationCommand.ShowTasks -> UINavigationCommand.ShowTasks
        is NavigationCommand.ShowGoals -> UINavigationCommand.ShowGoals
        is NavigationCommand.ShowView -> UINavigationCommand.ShowView(info)
        is NavigationCommand.ViewEmbeddingNote -> UINavigationCommand.ViewEmbeddingNote(id)
        is NavigationCommand.AddCollectionItem -> UINavigationCommand.AddCollectionItem(collection)
        is NavigationCommand.AddItemToPinnedPanel -> UINavigationCommand.AddItemToPinnedPanel(embedding)
        is NavigationCommand.AddTrackingRecord -> UINavigationCommand.AddTrackingRecord(tracker)
        is NavigationCommand.AddHabitCustomCompletions -> {
            // Both habit-completion branches resolve the planner item the same way. A missing
            // item, or one whose UI form is not a Planner, ends the whole function with null
            // through the non-local return.
            val planner = GetScheduledItemFromIdentifier(plannerItem, repositories).run()?.toUIScheduledItem(repositories, false) as? UIScheduledItem.Planner ?: return null
            // The Slot form needs a habit-record reminder. If the planner is of another kind, the
            // cast gives null, let is skipped, and the function returns null.
            when (this) {
                is NavigationCommand.AddHabitCustomCompletions.Slot -> {
                    (planner as? UIScheduledItem.Planner.Reminder.HabitRecord)?.let { UINavigationCommand.AddHabitCustomCompletions.Slot(it, slotId, subtaskBinding) }
                }
                is NavigationCommand.AddHabitCustomCompletions.Subtask -> {
                    // Subtask accepts any Planner kind, so it never fails once the lookup above
                    // has succeeded.
                    UINavigationCommand.AddHabitCustomCompletions.Subtask(planner, subtask)
                }
            }

        }
        is NavigationCommand.ActionsOnHabitCompletion -> {
            val planner = GetScheduledItemFromIdentifier(plannerItem, repositories).run()?.toUIScheduledItem(repositories, false) as? UIScheduledItem.Planner ?: return null
            when (this) {
                is NavigationCommand.ActionsOnHabitCompletion.Slot -> {
                    (planner as? UIScheduledItem.Planner.Reminder.HabitRecord)?.let { UINavigationCommand.ActionsOnHabitCompletion.Slot(it, slotId) }
                }
                is NavigationCommand.ActionsOnHabitCompletion.Subtask -> {
                    // Subtask is the one variant here with no narrower cast. Slot, CalendarSession
                    // and Regular each return null when the planner is of a different kind.
                    UINavigationCommand.ActionsOnHabitCompletion.Subtask(planner, subtask)
                }
                is NavigationCommand.ActionsOnHabitCompletion.CalendarSession -> {
                    (planner as? UIScheduledItem.Planner.CalendarSession)?.let { UINavigationCommand.ActionsOnHabitCompletion.CalendarSession(it) }
                }
                is NavigationCommand.ActionsOnHabitCompletion.Regular -> {
                    (planner as? UIScheduledItem.Planner.Reminder.Regular)?.let { UINavigationCommand.ActionsOnHabitCompletion.Regular(it) }
                }
            }

        }
        is NavigationCommand.AddHabitRecordCompletions -> {
            // The habit id is read through this.habit to name the command's property, and the
            // habit is loaded from the habits repository. If it is missing, the function returns
            // null.
            val habit = repositories.habits.getItem(this.habit)?.toUIHabit(repositories, false) ?: return null
            UINavigationCommand.AddHabitRecordCompletions(habit, date)
        }
        is NavigationCommand.AddTimelineItem -> UINavigationCommand.AddTimelineItem(newItemInfo)
        is NavigationCommand.AddPlannerItem -> UINavigationCommand.AddPlannerItem(newItemInfo)
        is NavigationCommand.AddHabit -> UINavigationCommand.AddHabit(newItemInfo)
        is NavigationCommand.AddTask -> UINavigationCommand.AddTask(newItemInfo)
        is NavigationCommand.AddNote -> UINavigationCommand.AddNote(newItemInfo)
        is NavigationCommand.AddGoal -> UINavigationCommand.AddGoal(newItemInfo)
        is NavigationCommand.LaunchUrl -> UINavigationCommand.LaunchUrl(url)
        is NavigationCommand.ViewEntity -> {
            // Any entity type can be loaded generically. A missing entity makes the whole command
            // null.
            val item = repositories.getItem(entity)?.toUI(repositories, false) ?: return null
            UINavigationCommand.ViewEntity(item, isQuick)
        }
        is NavigationCommand.ViewSubtasks -> {
            // The entity must convert to a UIObjective. Any other UI type counts as a failed
            // lookup and yields null.
            val item = repositories.getItem(objective)?.toUI(repositories, false) as? UIObjective<*> ?: return null
            UINavigationCommand.ViewSubtasks(item)
        }
        is NavigationCommand.PickSchedulerForAddingPlannerItem -> UINavigationCommand.PickSchedulerForAddingPlannerItem(habit, date, timeOfDay?.toUI(repositories), order)
        is NavigationCommand.ScheduleHabit -> {
            val item = repositories.habits.getItem(this.habit)?.toUIHabit(repositories, false) ?: return null
            UINavigationCommand.ScheduleHabit(item, date)
        }
        is NavigationCommand.ShowSchedulers -> {
            // A missing parent aborts the command, because the elvis return runs inside the
            // argument list.
            UINavigationCommand.ShowSchedulers(repositories.getItem(parent)?.toUI(repositories) ?: return null)
        }
        is NavigationCommand.LaunchShortcut -> UINavigationCommand.LaunchShortcut(shortcut.toUI(repositories))
        is NavigationCommand.OpenAppSettings.CalendarAccess -> UINavigationCommand.OpenAppSettings.CalendarAccess
        is NavigationCommand.ProvideFileName -> UINavigationCommand.ProvideFileName(repositories.jiFiles.getItem(fileId)?.toUIJIFile(repositories) ?: return null)
        is NavigationCommand.EditKPI -> {
            // A null objective is passed through as null. A non-null objective that cannot be
            // loaded returns null from the whole function, because the return leaves the outer
            // function from inside the inline run block.
            UINavigationCommand.EditKPI(this.kpiJsonString, this.objective?.run { repositories.getItem(this)?.toUI(repositories, false) ?: return null }, this.embedding, this.panelConfigs?.toUI(repositories))
        }
    }
}
