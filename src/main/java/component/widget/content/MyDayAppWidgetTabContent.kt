/*
 * Describes the data behind each widget tab as a sealed hierarchy, with one subclass per tab kind
 * and a tabId on every one. Organizer is a nested sealed branch whose two subclasses share an
 * organizer and a list of upcoming planner items. Because the hierarchy is sealed, an exhaustive
 * when over it must be updated whenever a subclass is added. The timerTarget extension links a
 * Planner's timerState to an item in its dayPlan's calendar.
 */
package component.widget.content

import entity.support.ui.UIScheduledItem
import entity.support.ui.allPlannerItems
import component.DateTimeWeek
import entity.DayThemeInfo
import entity.support.TimerState
import entity.support.WeekDay
import entity.support.ui.UIFolder
import entity.support.ui.UIGoal
import entity.support.ui.UINote
import entity.support.ui.UIObjective
import entity.support.ui.UIOrganizer
import entity.support.ui.UITask
import entity.support.ui.UITemplate
import entity.support.ui.UITracker
import entity.ui.UIOrganizerFilter
import ui.DayPlan

/**
 * Recomputed on every read, with nothing cached. It returns null when the timer has no target or
 * when no planner item carries that identifier. If several items share the identifier, the first
 * one in allPlannerItems order wins.
 */
val MyDayAppWidgetTabContent.Planner.timerTarget: UIScheduledItem.Planner?
    get() {
        val target = timerState.target
        return if (target != null) {
            // This is a linear scan of every planner item in the calendar, so the cost grows with
            // the size of the day plan.
            dayPlan.calendar.allPlannerItems.firstOrNull {
                it.identifier == target
            }
        } else null
    }

/**
 * Content shown in a single tab of the widget, identified by [tabId].
 */
sealed class MyDayAppWidgetTabContent {
    abstract val tabId: String

    /**
     * filter is nullable, so callers must handle a Planner with no organizer filter. The data
     * class equals compares the whole dayPlan and every dashboard panel.
     */
    data class Planner(
        override val tabId: String,
        val filter: UIOrganizerFilter?,
        val themes: List<DayThemeInfo>,
        val timerState: TimerState,
        val dayPlan: DayPlan,
        val dashboardPanels: List<WidgetDashboardPanelContent>
    ) : MyDayAppWidgetTabContent()

    /**
     * Because viewingNextWeek has a default but sits before days, a call that omits it must pass
     * days by name.
     */
    data class WeekPlanner(
        override val tabId: String,
        val weekStart: WeekDay,
        val viewingNextWeek: DateTimeWeek? = null,
        val days: List<DayPlan>
    ) : MyDayAppWidgetTabContent()

    /** Tab showing a single organizer together with its upcoming items. */
    sealed class Organizer : MyDayAppWidgetTabContent() {
        /**
         * The out projection lets Objective override this with the narrower
         * UIObjective<entity.Objective>, while Universal fixes the type argument to
         * entity.Organizer itself.
         */
        abstract val organizer: UIOrganizer<out entity.Organizer>
        abstract val upcoming: List<UIScheduledItem.Planner>

        data class Objective(
            override val tabId: String,
            override val organizer: UIObjective<entity.Objective>,
            override val upcoming: List<UIScheduledItem.Planner>
        ) : Organizer()

        /**
         * Besides the shared organizer and upcoming pair, this carries separate lists of notes,
         * tasks, goals, trackers and templates, and data class equality compares them all.
         */
        data class Universal(
            override val tabId: String,
            override val organizer: UIOrganizer<entity.Organizer>,
            override val upcoming: List<UIScheduledItem.Planner>,
            val notes: List<UINote>,
            val tasks: List<UITask>,
            val goals: List<UIGoal>,
            val trackers: List<UITracker>,
            val templates: List<UITemplate>
        ) : Organizer()
    }

    data class Notes(
        override val tabId: String,
        val folders: List<UIFolder>,
        val notes: List<UINote>
    ) : MyDayAppWidgetTabContent()

    data class Goals(
        override val tabId: String,
        val goals: List<UIGoal>
    ) : MyDayAppWidgetTabContent()

    data class Tasks(
        override val tabId: String,
        val tasks: List<UITask>
    ) : MyDayAppWidgetTabContent()

    data class Trackers(
        override val tabId: String,
        val trackers: List<UITracker>
    ) : MyDayAppWidgetTabContent()

    /**
     * A dashboard tab with an optional [title] and its [panels].
     */
    data class Dashboard(
        override val tabId: String,
        val title: String?,
        val panels: List<WidgetDashboardPanelContent>
    ) : MyDayAppWidgetTabContent()
}
