package presentation.communication.renderData

/**
 * Sealed, so a `when` used as an expression over commands must cover every subclass, and adding a
 * command makes such handlers fail to compile until they handle it.
 */
sealed class RDUINavigationCommand {
    /**
     * Commands without arguments are singletons, while data-class commands compare equal whenever
     * all their fields match.
     */
    object ShowGoals : RDUINavigationCommand()
    object ShowTasks : RDUINavigationCommand()
    object ShowTimeline : RDUINavigationCommand()
    object ShowPlanner : RDUINavigationCommand()
    data class ShowSchedulers(val parent: RDUIEntity) : RDUINavigationCommand()
    data class ViewSubtasks(val objective: RDUIObjective) : RDUINavigationCommand()
    data class AddTrackingRecord(val tracker: String) : RDUINavigationCommand()
    data class EditKPI(
        val kpiJsonString: String,
        val objective: RDUIEntity?,
        val embedding: String?,
        val panelConfigs: RDUIPanelConfigs?,
    ) : RDUINavigationCommand()

    data class AddItemToPinnedPanel(val embedding: String) : RDUINavigationCommand()
    data class AddGoal(val newItemInfo: String?) : RDUINavigationCommand()
    data class AddTask(val newItemInfo: String?) : RDUINavigationCommand()
    data class AddTimelineItem(val newItemInfo: String?) : RDUINavigationCommand()
    data class AddPlannerItem(val newItemInfo: String?) : RDUINavigationCommand()
    data class AddHabit(val newItemInfo: String?) : RDUINavigationCommand()

    object ShowNotes : RDUINavigationCommand()
    data class AddNote(val newItemInfo: String?) : RDUINavigationCommand()
    data class ScheduleHabit(val habit: RDUIHabit, val date: RDDateTimeDate) : RDUINavigationCommand()

    data class AddCollectionItem(val collection: String) : RDUINavigationCommand()
    /**
     * isQuick defaults to false, so callers that leave it out get the non-quick view.
     */
    data class ViewEntity(val entity: RDUIEntity, val isQuick: Boolean = false) : RDUINavigationCommand()
    data class ViewEmbeddingNote(val id: String) : RDUINavigationCommand()

    data class ShowView(val info: RDViewControllerInfo) : RDUINavigationCommand()

    data class ProvideFileName(val file: RDUIJIFile) : RDUINavigationCommand()

    data class LaunchShortcut(val shortcut: RDUIShortcut) : RDUINavigationCommand()
    data class LaunchUrl(val url: String) : RDUINavigationCommand()

    sealed class OpenAppSettings: RDUINavigationCommand() {
        data object CalendarAccess : OpenAppSettings() {
            override fun toString(): String = "CalendarAccess"
        }
    }

    data class PickSchedulerForAddingPlannerItem(
        val habit: String,
        val date: RDDateTimeDate,
        val timeOfDay: RDUITimeOfDay?,
        val order: Double?
    ) : RDUINavigationCommand()

    /**
     * Each subclass overrides plannerItem with a narrower planner type, so code holding only the
     * base class reads it as a plain Planner without casting.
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
     * Uses the same narrowing of plannerItem as ActionsOnHabitCompletion; Slot must also carry the
     * subtask binding.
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
