/*
 * Immutable settings for each kind of widget. Every kind carries a widget id plus an optional
 * background color and opacity, and adds its own display and filter options. Each concrete kind is
 * a data class, so equality compares all of its fields and changes are made through copy().
 * Organizer adds a nested sealed layer whose two kinds share a required organizer reference and an
 * upcoming-items flag.
 */
package org.welvitra.diary.screen.widgets

import business.data.search.OrganizerFilter
import component.BlockFilter
import component.DateTimeWeek
import component.widget.WidgetIdentifier
import component.widget.content.MyDayAppWidgetTab
import component.widget.content.WidgetDashboardPanelConfig
import data.Percentage
import entity.support.DynamicRange
import entity.support.Item
import entity.support.Priority
import entity.support.TaskStageType
import entity.support.objective.ObjectiveType
import org.welvitra.diary.appcore.entity.support.Color
import ui.GoalStateFilterOption
import ui.NoteManagerView
import ui.ObjectiveSort
import utils.NonEmptyList
import value.ScheduledItemType

/**
 * Because the class is sealed, a when over AppWidget that lists every subclass, including both
 * Organizer kinds, needs no else branch.
 */
sealed class AppWidget {

    abstract val widgetId: WidgetIdentifier
    /**
     * Every subtype gives this field and opacity a default of null, so neither has to be set when
     * a widget is created.
     */
    abstract val backgroundColor: Color?
    abstract val opacity: Percentage?

    companion object {
        // 2000 milliseconds, which is two seconds. It is const, so it is a compile-time constant
        // that can be used in annotations and other constant expressions.
        const val DEBOUNCE_MILLIS = 2000L
        // This is a function rather than a stored list, so each call returns a new list. MyDay
        // uses it as its default, so a MyDay built without tabs gets four tabs in this order:
        // Planner "my_day", Tasks "1", Notes "2" and Trackers "3".
        fun defaultTabs(): List<MyDayAppWidgetTab> = listOf(
            MyDayAppWidgetTab.Planner("my_day"),
            MyDayAppWidgetTab.Tasks("1"),
            MyDayAppWidgetTab.Notes("2"),
            MyDayAppWidgetTab.Trackers("3"),
        )
    }

    data class Habits(
        override val widgetId: WidgetIdentifier,
        override val backgroundColor: Color? = null,
        override val opacity: Percentage? = null
    ) : AppWidget()

    /**
     * This is nested and sealed, so any code that handles Organizer must cover both Objective and
     * Universal.
     */
    sealed class Organizer : AppWidget() {
        /**
         * Neither kind gives this a default, so every organizer widget must be built with an
         * explicit organizer reference.
         */
        abstract val organizer: Item<entity.Organizer>
        abstract val showUpcoming: Boolean

        data class Objective(
            override val widgetId: WidgetIdentifier,
            override val backgroundColor: Color? = null,
            override val opacity: Percentage? = null,
            override val organizer: Item<entity.Organizer>,
            override val showUpcoming: Boolean = true,
            val showKPIs: Boolean = true,
            val showSubtasks: Boolean = true,
            val showQuickAccess: Boolean = true,
        ) : Organizer()

        data class Universal(
            override val widgetId: WidgetIdentifier,
            override val backgroundColor: Color? = null,
            override val opacity: Percentage? = null,
            override val organizer: Item<entity.Organizer>,
            override val showUpcoming: Boolean = true,
            val showPinnedItems: Boolean = true,
            val showTasks: Boolean = true,
            val showGoals: Boolean = true,
            val showNotes: Boolean = true,
            val showTrackers: Boolean = true,
            val showTemplates: Boolean = true,
        ) : Organizer()
    }

    /**
     * Each NonEmptyList field is nullable, so it is either null or holds at least one element. An
     * empty selection cannot be stored, while excludedBlocks is a plain list that defaults to
     * empty. hideToday defaults to true.
     */
    data class ThisWeek(
        override val widgetId: WidgetIdentifier,
        override val backgroundColor: Color? = null,
        override val opacity: Percentage? = null,
        val filter: OrganizerFilter? = null,
        val priorities: NonEmptyList<Priority>? = null,
        val types: NonEmptyList<ScheduledItemType.Planner>? = null,
        val excludedBlocks: List<BlockFilter> = emptyList(),
        val hideToday: Boolean = true,
        val viewNextWeek: DateTimeWeek? = null
    ) : AppWidget()

    /**
     * Holds the same WidgetDashboardPanelConfig type as Dashboard. It has no title, and its panel
     * list defaults to empty.
     */
    data class Today(
        override val widgetId: WidgetIdentifier,
        override val backgroundColor: Color? = null,
        override val opacity: Percentage? = null,
        val filter: OrganizerFilter? = null,
        val dashboardPanels: List<WidgetDashboardPanelConfig> = emptyList()
    ) : AppWidget()

    data class MyDay(
        override val widgetId: WidgetIdentifier,
        override val backgroundColor: Color? = null,
        override val opacity: Percentage? = null,
        val tabs: List<MyDayAppWidgetTab> = defaultTabs()
    ) : AppWidget()

    data class Dashboard(
        override val widgetId: WidgetIdentifier,
        override val backgroundColor: Color? = null,
        override val opacity: Percentage? = null,
        val title: String? = null,
        val panels: List<WidgetDashboardPanelConfig> = emptyList()
    ) : AppWidget()

    /**
     * When stage is not given, it takes the value of TaskStageType.activeStages() at construction
     * time. Passing null explicitly replaces that default. limit defaults to 10 and is stored
     * without any range check.
     */
    data class Tasks(
        override val widgetId: WidgetIdentifier,
        override val backgroundColor: Color? = null,
        override val opacity: Percentage? = null,
        val title: String? = null,
        val organizer: OrganizerFilter? = null,
        val type: NonEmptyList<ObjectiveType>? = null,
        val stage: NonEmptyList<TaskStageType>? = TaskStageType.activeStages(),
        val dueDate: DynamicRange.Future? = null,
        val sort: ObjectiveSort = ObjectiveSort.Default,
        val limit: Int = 10
    ) : AppWidget()

    /**
     * When state is not given, it defaults to a one-element list holding only
     * GoalStateFilterOption.Active. Passing null explicitly replaces that default.
     */
    data class Goals(
        override val widgetId: WidgetIdentifier,
        override val backgroundColor: Color? = null,
        override val opacity: Percentage? = null,
        val title: String? = null,
        val organizer: OrganizerFilter? = null,
        val type: NonEmptyList<ObjectiveType>? = null,
        val state: NonEmptyList<GoalStateFilterOption>? = NonEmptyList.of(GoalStateFilterOption.Active),
        val dueDateRange: DynamicRange.Future? = null,
        val sort: ObjectiveSort = ObjectiveSort.Default,
        val limit: Int = 10,
    ) : AppWidget()

    /**
     * The default view is a new NoteManagerView() built for each instance that is created without
     * one.
     */
    data class Notes(
        override val widgetId: WidgetIdentifier,
        override val backgroundColor: Color? = null,
        override val opacity: Percentage? = null,
        val title: String? = null,
        val view: NoteManagerView = NoteManagerView(),
        val limit: Int = 10
    ) : AppWidget()

    /**
     * noteId has no default and is not nullable, so a Note widget always names exactly one note.
     */
    data class Note(
        override val widgetId: WidgetIdentifier,
        override val backgroundColor: Color? = null,
        override val opacity: Percentage? = null,
        val noteId: String
    ) : AppWidget()

}
