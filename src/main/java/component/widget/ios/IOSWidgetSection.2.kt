package component.widget.ios

import presentation.communication.renderData.RDDayBlockPlan
import presentation.communication.renderData.RDDayPlan
import presentation.communication.renderData.RDTimerState
import presentation.communication.renderData.RDUICompletableItemKPISnapshot
import presentation.communication.renderData.RDUIEmbedding
import presentation.communication.renderData.RDUIFolder
import presentation.communication.renderData.RDUIGoal
import presentation.communication.renderData.RDUIItem
import presentation.communication.renderData.RDUINote
import presentation.communication.renderData.RDUIScheduledItem
import presentation.communication.renderData.RDUITask
import presentation.communication.renderData.RDUITemplate
import presentation.communication.renderData.RDUITracker
import presentation.communication.renderData.RDWidgetDashboardPanelContent

/**
 * Sealed, so a `when` over a section can be exhaustive. Adding a subclass breaks every such `when`
 * without an else branch until it handles the new case.
 */
sealed class IOSWidgetSection {

    data class Block(val blockPlan: RDDayBlockPlan) : IOSWidgetSection()
    data class DashboardPanel(val panel: RDWidgetDashboardPanelContent, val title: String?) :
        IOSWidgetSection()

    data class DayPlan(val dayPlan: RDDayPlan) : IOSWidgetSection()
    data class Goals(val goals: List<RDUIGoal>) : IOSWidgetSection()
    data class Note(val note: RDUINote) : IOSWidgetSection()
    data class NoteFolders(val folders: List<RDUIFolder>) : IOSWidgetSection()
    /**
     * Every variant here pairs its list with the organizer item it belongs to. That item is typed
     * RDUIItem.Valid, so only the valid case can be attached.
     */
    sealed class Organizer : IOSWidgetSection() {
        /**
         * Goals, Tasks and Trackers share names with top-level sections. Refer to these as
         * Organizer.Goals and so on to select the nested ones.
         */
        data class Goals(
            val goals: List<RDUIGoal>,
            val organizer: RDUIItem.Valid
        ) : Organizer()

        data class KPIs(
            val kpis: List<RDUICompletableItemKPISnapshot>,
            val organizer: RDUIItem.Valid
        ) :
            Organizer()

        data class Notes(
            val notes: List<RDUINote>,
            val organizer: RDUIItem.Valid
        ) : Organizer()

        data class QuickAccess(
            val items: List<RDUIEmbedding.QuickAccess>,
            val organizer: RDUIItem.Valid
        ) :
            Organizer()

        data class Subtasks(
            val subtasks: List<RDUIEmbedding.SubtaskNode>,
            val organizer: RDUIItem.Valid
        ) :
            Organizer()

        data class Tasks(
            val tasks: List<RDUITask>,
            val organizer: RDUIItem.Valid
        ) : Organizer()

        data class Templates(
            val templates: List<RDUITemplate>,
            val organizer: RDUIItem.Valid
        ) : Organizer()

        data class Trackers(
            val trackers: List<RDUITracker>,
            val organizer: RDUIItem.Valid
        ) : Organizer()

        data class UpcomingPlannerItems(
            val items: List<RDUIScheduledItem.Planner>,
            val organizer: RDUIItem.Valid
        ) : Organizer()
    }

    /**
     * A different class from Organizer.Tasks, so the two never compare equal even when they hold
     * the same list.
     */
    data class Tasks(val tasks: List<RDUITask>) : IOSWidgetSection()
    data class Timer(val timerState: RDTimerState) : IOSWidgetSection()
    data class Trackers(val trackers: List<RDUITracker>) : IOSWidgetSection()
}
