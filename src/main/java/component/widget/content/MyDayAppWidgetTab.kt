/*
 * Holds the fixed set of tab configurations a widget can show. Each variant is an immutable data
 * holder with an id, an optional title and its own display settings, such as filters, view
 * settings, show flags and item limits. Because the class is sealed, code that renders or edits
 * tabs can match on every variant. The two Organizer variants share an organizer reference and an
 * upcoming flag. Defaults describe a tab created with no settings.
 */
package component.widget.content

import business.data.search.OrganizerFilter

import component.BlockFilter
import component.DateTimeWeek

import entity.support.Item
import entity.support.Priority

import ui.GoalStateFilterOption
import ui.NoteManagerView
import ui.OrganizerManagerView
import ui.TaskStageFilterOption

import utils.NonEmptyList

import value.ScheduledItemType

/**
 * A tab shown in the MyDay app widget.
 */
sealed class MyDayAppWidgetTab {

    /**
     * Every variant must supply an id; nothing here checks that ids are unique across tabs.
     */
    abstract val id: String

    /**
     * Null is the default for titled variants, and the Organizer branch fixes it to null.
     */
    abstract val title: String?

    data class Dashboard(
        override val id: String,
        override val title: String? = null,
        val panels: List<WidgetDashboardPanelConfig> = emptyList(),
    ) : MyDayAppWidgetTab()

    data class Planner(
        override val id: String,
        override val title: String? = null,
        val filter: OrganizerFilter? = null,
        val dashboardPanels: List<WidgetDashboardPanelConfig> = emptyList(),
    ) : MyDayAppWidgetTab()

    /**
     * Priorities and types are either null (unset) or non-empty, so an empty selection cannot be
     * stored; hideToday starts true.
     */
    data class WeekPlanner(
        override val id: String,
        override val title: String? = null,
        val filter: OrganizerFilter? = null,
        val priorities: NonEmptyList<Priority>? = null,
        val types: NonEmptyList<ScheduledItemType.Planner>? = null,
        val excludedBlocks: List<BlockFilter> = emptyList(),
        val hideToday: Boolean = true,
        val viewNextWeek: DateTimeWeek? = null,
    ) : MyDayAppWidgetTab()

    /** A tab focused on a single organizer, containing panels relevant to its type. */
    sealed class Organizer : MyDayAppWidgetTab() {

        // Organizer tabs carry no title of their own.
        override val title: String? = null

        // Covariant, so Objective can narrow this to an item of entity.Objective while still
        // overriding it.
        abstract val organizer: Item<out entity.Organizer>

        /** Whether to show the 'Upcoming' panel for this organizer in the widget. */
        abstract val showUpcoming: Boolean

        // Every show flag defaults to true, so a new tab shows all sections.
        data class Universal(
            override val id: String,
            override val organizer: Item<out entity.Organizer>,
            override val showUpcoming: Boolean = true,
            val showPinnedItems: Boolean = true,
            val showTasks: Boolean = true,
            val showGoals: Boolean = true,
            val showNotes: Boolean = true,
            val showTrackers: Boolean = true,
            val showTemplates: Boolean = true,
        ) : Organizer()

        data class Objective(
            override val id: String,
            override val organizer: Item<out entity.Objective>,
            override val showUpcoming: Boolean = true,
            val showKPIs: Boolean = true,
            val showSubtasks: Boolean = true,
            val showQuickAccess: Boolean = true,
        ) : Organizer()

    }

    /**
     * The default view lists only Active goals; limit is not validated, so zero or negative values
     * pass through.
     */
    data class Goals(
        override val id: String,
        override val title: String? = null,
        val view: OrganizerManagerView.Goals = OrganizerManagerView.Goals(
            stateFilter = NonEmptyList.of(GoalStateFilterOption.Active),
        ),
        val limit: Int = 10,
    ) : MyDayAppWidgetTab()

    /**
     * The stage filter is a plain list, unlike the goal state filter, so an empty stage filter can
     * be stored.
     */
    data class Tasks(
        override val id: String,
        override val title: String? = null,
        val view: OrganizerManagerView.Tasks = OrganizerManagerView.Tasks(
            stageFilter = listOf(TaskStageFilterOption.Active),
        ),
        val limit: Int = 10,
    ) : MyDayAppWidgetTab()

    data class Trackers(
        override val id: String,
        override val title: String? = null,
        val view: OrganizerManagerView.Trackers = OrganizerManagerView.Trackers(),
        val limit: Int = 10,
    ) : MyDayAppWidgetTab()

    /**
     * showFolders and limit are kept apart from the NoteManagerView settings.
     */
    data class Notes(
        override val id: String,
        override val title: String? = null,
        val view: NoteManagerView = NoteManagerView(),
        val showFolders: Boolean = true,
        val limit: Int = 10,
    ) : MyDayAppWidgetTab()

}
