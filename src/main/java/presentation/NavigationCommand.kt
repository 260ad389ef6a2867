/*
 * Navigation requests form one sealed hierarchy. The main tabs are singleton objects, everything
 * else is a data class of ids and values, and nested sealed groups cover habit completions and app
 * settings. Any exhaustive when over NavigationCommand must cover each subclass. Data classes
 * compare by value, so two commands with equal fields are equal.
 */
package presentation

import entity.Entity
import entity.TimeOfDay
import entity.support.Item
import entity.support.ScheduledItemIdentifier
import entity.support.embedding.PanelConfigs
import entity.support.embedding.Shortcut
import entity.support.habit.HabitSlotSubtaskBinding
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.data.NewItemInfo
import org.welvitra.diary.core.presentation.communication.ViewControllerInfo

/**
 * A navigation request for the main screen, carrying only ids and plain values so it can be
 * stored (NavigationCommandSerializable, keyed by getIntValue) and sent with remote actions.
 * NavigationCommand.toUI loads what the ids name.
 */
sealed class NavigationCommand {
    /**
     * Tab switches carry no data, so each one is a single object.
     */
    object ShowTimeline : NavigationCommand()
    object ShowPlanner : NavigationCommand()
    object ShowNotes : NavigationCommand()
    object ShowTasks : NavigationCommand()
    object ShowGoals : NavigationCommand()
    /**
     * This carries a whole view-controller description rather than ids.
     */
    data class ShowView(val info: ViewControllerInfo) : NavigationCommand()
    /**
     * Like the three below, the target is a bare String; nothing here checks that it names an
     * existing item.
     */
    data class ViewEmbeddingNote(val id: String) : NavigationCommand()
    data class AddCollectionItem(val collection: String) : NavigationCommand()
    data class AddItemToPinnedPanel(val embedding: String) : NavigationCommand()
    data class AddTrackingRecord(val tracker: String) : NavigationCommand()

    /**
     * Each subclass overrides plannerItem with its own constructor property, so matching on this
     * parent reaches plannerItem without knowing which subclass it is.
     */
    sealed class AddHabitCustomCompletions(open val plannerItem: ScheduledItemIdentifier) : NavigationCommand() {
        /**
         * Slot pairs a slot id with its subtask binding, while Subtask names one subtask only.
         */
        data class Slot(
            override val plannerItem: ScheduledItemIdentifier,
            val slotId: String,
            val subtaskBinding: HabitSlotSubtaskBinding
        ) : AddHabitCustomCompletions(plannerItem)

        data class Subtask(override val plannerItem: ScheduledItemIdentifier, val subtask: String) : AddHabitCustomCompletions(plannerItem)
    }

    /**
     * There are four cases by what was completed; CalendarSession and Regular carry only the
     * planner item.
     */
    sealed class ActionsOnHabitCompletion(open val plannerItem: ScheduledItemIdentifier) : NavigationCommand() {
        data class Slot(override val plannerItem: ScheduledItemIdentifier, val slotId: String) : ActionsOnHabitCompletion(plannerItem)
        data class Subtask(override val plannerItem: ScheduledItemIdentifier, val subtask: String) : ActionsOnHabitCompletion(plannerItem)
        data class CalendarSession(override val plannerItem: ScheduledItemIdentifier) : ActionsOnHabitCompletion(plannerItem)
        data class Regular(override val plannerItem: ScheduledItemIdentifier) : ActionsOnHabitCompletion(plannerItem)
    }

    /**
     * Like ScheduleHabit, it takes a habit and a date, but as a separate type it is matched apart.
     */
    data class AddHabitRecordCompletions(val habit: String, val date: DateTimeDate) : NavigationCommand()
    /**
     * These six add commands differ only by type; each takes a NewItemInfo that may be null.
     */
    data class AddTimelineItem(val newItemInfo: NewItemInfo?) : NavigationCommand()
    data class AddPlannerItem(val newItemInfo: NewItemInfo?) : NavigationCommand()
    data class AddHabit(val newItemInfo: NewItemInfo?) : NavigationCommand()
    data class AddTask(val newItemInfo: NewItemInfo?) : NavigationCommand()
    data class AddNote(val newItemInfo: NewItemInfo?) : NavigationCommand()
    data class AddGoal(val newItemInfo: NewItemInfo?) : NavigationCommand()
    /**
     * The URL is kept as a raw string; nothing here parses or checks it.
     */
    data class LaunchUrl(val url: String) : NavigationCommand()

    /**
     * isQuick defaults to false, so callers that leave it out get the non-quick view.
     */
    data class ViewEntity(val entity: Item<Entity>, val isQuick: Boolean = false) : NavigationCommand()
    data class ViewSubtasks(val objective: Item<Entity>) : NavigationCommand()

    /**
     * timeOfDay and order stay null when the picker is opened without them.
     */
    data class PickSchedulerForAddingPlannerItem(
        val habit: String,
        val date: DateTimeDate,
        val timeOfDay: TimeOfDay?,
        val order: Double?
    ) : NavigationCommand()

    data class ScheduleHabit(val habit: String, val date: DateTimeDate) : NavigationCommand()
    /**
     * Here parent is required, unlike EditKPI's nullable objective.
     */
    data class ShowSchedulers(val parent: Item<Entity>) : NavigationCommand()
    /**
     * It carries the whole Shortcut value, not an id.
     */
    data class LaunchShortcut(val shortcut: Shortcut) : NavigationCommand()

    /**
     * CalendarAccess is its only case.
     */
    sealed class OpenAppSettings : NavigationCommand() {
        /**
         * As a data object, it gets a toString of its name, and equality holds for any instance of
         * its type.
         */
        data object CalendarAccess : OpenAppSettings()
    }

    data class ProvideFileName(val fileId: String) : NavigationCommand()

    /**
     * The KPI travels as a JSON string; objective, embedding and panelConfigs may each be null.
     */
    data class EditKPI(
        val kpiJsonString: String,
        val objective: Item<Entity>?,
        val embedding: String?,
        val panelConfigs: PanelConfigs?
    ) : NavigationCommand()
}
