/*
 * Defines the closed set of navigation requests the presentation layer can pass around, as one
 * sealed class hierarchy. Singleton objects are commands with no payload, and data classes carry
 * the values a command needs, with value equality. Because the hierarchy is sealed, a `when` over
 * a command can cover every case without an else branch.
 */
package org.welvitra.diary.core.presentation.communication.renderData

sealed class RDUINavigationCommand {
    object ShowPlanner : RDUINavigationCommand()

    object ShowTasks : RDUINavigationCommand()

    object ShowNotes : RDUINavigationCommand()

    data class LaunchUrl(
        val url: String
    ) : RDUINavigationCommand()

    /**
     * Each nested variant overrides plannerItem with a narrower planner type and passes that same
     * value to this constructor, so code holding only the base type can still read plannerItem.
     * Subtask alone accepts any planner item.
     */
    sealed class ActionsOnHabitCompletion(open val plannerItem: RDUIScheduledItem.Planner) : RDUINavigationCommand() {
        data class Slot(
                override val plannerItem: RDUIScheduledItem.Planner.Reminder.HabitRecord,
                val slotId: String
        ) : ActionsOnHabitCompletion(plannerItem)

        data class Subtask(
                override val plannerItem: RDUIScheduledItem.Planner,
                val subtask: String
        ) : ActionsOnHabitCompletion(plannerItem)

        data class Regular(
                override val plannerItem: RDUIScheduledItem.Planner.Reminder.Note
        ) : ActionsOnHabitCompletion(plannerItem)

        data class CalendarSession(
                override val plannerItem: RDUIScheduledItem.Planner.CalendarSession
        ) : ActionsOnHabitCompletion(plannerItem)
    }

    /**
     * Unlike ActionsOnHabitCompletion, this group has only slot and subtask variants, with the
     * same payload shapes.
     */
    sealed class AddHabitCustomCompletions(open val plannerItem: RDUIScheduledItem.Planner) : RDUINavigationCommand() {
        data class Slot(
                override val plannerItem: RDUIScheduledItem.Planner.Reminder.HabitRecord,
                val slotId: String
        ) : AddHabitCustomCompletions(plannerItem)

        data class Subtask(
                override val plannerItem: RDUIScheduledItem.Planner,
                val subtask: String
        ) : AddHabitCustomCompletions(plannerItem)
    }

    data class ShowView(val info: RDViewControllerInfo) : RDUINavigationCommand()

    /**
     * This and the three commands below carry an optional string, so null is a valid payload for
     * each of them.
     */
    data class AddPlannerItem(val newItemInfo: String?) : RDUINavigationCommand()

    data class AddTimelineItem(val newItemInfo: String?) : RDUINavigationCommand()

    data class AddTask(val newItemInfo: String?) : RDUINavigationCommand()

    data class AddHabit(val newItemInfo: String?) : RDUINavigationCommand()

    object ShowTimeline : RDUINavigationCommand()

    data class ShowSchedulers(
        val parent: RDUIEntity
    ) : RDUINavigationCommand()

    /**
     * The habit is given here as a String, while ScheduleHabit below takes an RDUIHabit. Time of
     * day and order may both be null.
     */
    data class PickSchedulerForAddingPlannerItem(
            val habit: String,
            val date: RDDateTimeDate,
            val timeOfDay: RDUITimeOfDay?,
            val order: Double?
    ) : RDUINavigationCommand()

    data class ScheduleHabit(
            val habit: RDUIHabit,
            val date: RDDateTimeDate
    ) : RDUINavigationCommand()

    data class ViewEmbeddingNote(val id: String) : RDUINavigationCommand()

    data class AddHabitRecordCompletions(val habit: RDUIHabit, val date: RDDateTimeDate) : RDUINavigationCommand()

    data class AddCollectionItem(val collection: String) : RDUINavigationCommand()

    data class AddTrackingRecord(val tracker: String) : RDUINavigationCommand()

    /**
     * Takes the same RDUIEntity type that ShowSchedulers takes as its parent.
     */
    data class ViewEntity(val entity: RDUIEntity) : RDUINavigationCommand()
}
