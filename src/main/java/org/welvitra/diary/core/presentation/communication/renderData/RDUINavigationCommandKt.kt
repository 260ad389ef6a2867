package org.welvitra.diary.core.presentation.communication.renderData

import serializable.toSerializable
import ui.UINavigationCommand

/**
 * Maps the UI navigation commands to their render-data form; commands this render data has no
 * form for throw IllegalArgumentException. For the Add* commands, a null newItemInfo stays null
 * and is not turned into an empty string.
 */
fun UINavigationCommand.toRD(): RDUINavigationCommand {
    return when (val uiCommand = this) {
        is UINavigationCommand.ShowTimeline -> RDUINavigationCommand.ShowTimeline
        is UINavigationCommand.ShowPlanner -> RDUINavigationCommand.ShowPlanner
        is UINavigationCommand.ShowNotes -> RDUINavigationCommand.ShowNotes
        is UINavigationCommand.ShowTasks -> RDUINavigationCommand.ShowTasks
        is UINavigationCommand.ShowView -> RDUINavigationCommand.ShowView(uiCommand.info.toRD())
        is UINavigationCommand.AddTimelineItem -> RDUINavigationCommand.AddTimelineItem(uiCommand.newItemInfo?.toSerializable()?.stringify())
        is UINavigationCommand.AddPlannerItem -> RDUINavigationCommand.AddPlannerItem(uiCommand.newItemInfo?.toSerializable()?.stringify())
        is UINavigationCommand.AddHabit -> RDUINavigationCommand.AddHabit(uiCommand.newItemInfo?.toSerializable()?.stringify())
        is UINavigationCommand.AddTask -> RDUINavigationCommand.AddTask(uiCommand.newItemInfo?.toSerializable()?.stringify())
        is UINavigationCommand.LaunchUrl -> RDUINavigationCommand.LaunchUrl(uiCommand.url)
        is UINavigationCommand.ViewEmbeddingNote -> RDUINavigationCommand.ViewEmbeddingNote(uiCommand.id)
        is UINavigationCommand.ViewEntity -> RDUINavigationCommand.ViewEntity(uiCommand.entity.toRD())
        is UINavigationCommand.PickSchedulerForAddingPlannerItem -> RDUINavigationCommand.PickSchedulerForAddingPlannerItem(uiCommand.habit, uiCommand.date.toRD(), uiCommand.timeOfDay?.toRD(), order = uiCommand.order)
        is UINavigationCommand.AddCollectionItem -> RDUINavigationCommand.AddCollectionItem(uiCommand.collection)
        is UINavigationCommand.AddTrackingRecord -> RDUINavigationCommand.AddTrackingRecord(uiCommand.tracker)
        is UINavigationCommand.AddHabitRecordCompletions -> RDUINavigationCommand.AddHabitRecordCompletions(uiCommand.habit.toRDUIHabit(), uiCommand.date.toRD())
        is UINavigationCommand.ScheduleHabit -> RDUINavigationCommand.ScheduleHabit(uiCommand.habit.toRDUIHabit(), uiCommand.date.toRD())
        is UINavigationCommand.ShowSchedulers -> RDUINavigationCommand.ShowSchedulers(uiCommand.parent.toRD())
        is UINavigationCommand.AddHabitCustomCompletions -> {
            // The inner `when` must also cover both subtypes. Slot commands keep their slotId,
            // and Subtask commands keep their subtask unchanged.
            when (uiCommand) {
                is UINavigationCommand.AddHabitCustomCompletions.Slot -> {
                    // The slot variant converts the planner item as a scheduled habit record, not
                    // a general planner item.
                    RDUINavigationCommand.AddHabitCustomCompletions.Slot(uiCommand.plannerItem.toRDUIScheduledItemHabitRecord(), uiCommand.slotId)
                }
                is UINavigationCommand.AddHabitCustomCompletions.Subtask -> {
                    RDUINavigationCommand.AddHabitCustomCompletions.Subtask(uiCommand.plannerItem.toRDUIPlannerItem(), uiCommand.subtask)
                }
            }

        }
        is UINavigationCommand.ActionsOnHabitCompletion -> {
            // Slot and Subtask mirror the AddHabitCustomCompletions split; this family also has
            // Regular and CalendarSession.
            when (uiCommand) {
                is UINavigationCommand.ActionsOnHabitCompletion.Slot -> {
                    RDUINavigationCommand.ActionsOnHabitCompletion.Slot(uiCommand.plannerItem.toRDUIScheduledItemHabitRecord(), uiCommand.slotId)
                }
                is UINavigationCommand.ActionsOnHabitCompletion.Subtask -> {
                    RDUINavigationCommand.ActionsOnHabitCompletion.Subtask(uiCommand.plannerItem.toRDUIPlannerItem(), uiCommand.subtask)
                }
                is UINavigationCommand.ActionsOnHabitCompletion.Regular -> {
                    RDUINavigationCommand.ActionsOnHabitCompletion.Regular(uiCommand.plannerItem.toRDUIScheduledItemReminder() as RDUIScheduledItem.Planner.Reminder.Note)
                }
                is UINavigationCommand.ActionsOnHabitCompletion.CalendarSession -> {
                    RDUINavigationCommand.ActionsOnHabitCompletion.CalendarSession(uiCommand.plannerItem.toRDUIScheduledItemCalendarSession())
                }
            }
        }
        // Commands added after this render data (adding goals and notes, KPI editing, shortcuts,
        // app settings, file names ...) have no render form here.
        else -> throw IllegalArgumentException("UINavigationCommand.toRD not supported for $this")
    }
}
