/*
 * Defines the UI-side configuration for every kind of app widget, plus a suspend conversion that
 * builds one from a stored AppWidget. Each variant carries the shared widgetId, backgroundColor
 * and opacity, along with its own display options and filters. The conversion branches on the
 * stored widget's subtype and builds the matching variant. Plain values are copied unchanged,
 * while nested references are resolved through Repositories; these include a note id, organizer
 * filters, panels, tabs and excluded blocks. The when is used as an expression with no else
 * branch, so it must cover every stored subtype, and each new stored kind needs its own branch
 * here.
 */
package ui

import component.DateTimeWeek
import component.UIBlockFilter
import component.widget.WidgetIdentifier
import data.Percentage
import entity.support.DynamicRange
import entity.support.Priority
import entity.support.TaskStageType
import entity.support.UIItem
import entity.support.objective.ObjectiveType
import entity.support.ui.UINote
import entity.ui.UIOrganizerFilter
import org.welvitra.diary.appcore.entity.support.Color
import utils.NonEmptyList
import value.ScheduledItemType
import component.toUI
import entity.Objective
import entity.support.toUI
import entity.support.ui.toUINote
import entity.ui.toUI
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.screen.widgets.AppWidget

/**
 * Sealed root, so code that switches on the widget kind can be exhaustive without an else branch.
 */
sealed class UIAppWidget {

    /**
     * Copied unchanged from the stored widget by every branch of toUI.
     */
    abstract val widgetId: WidgetIdentifier
    /**
     * Every variant defaults this and opacity to null, and toUI passes the stored values straight
     * through.
     */
    abstract val backgroundColor: Color?
    abstract val opacity: Percentage?

    data class Today(
        override val widgetId: WidgetIdentifier,
        val filter: UIOrganizerFilter? = null,
        val dashboardPanels: List<UIWidgetDashboardPanelConfig> = listOf(),
        override val backgroundColor: Color? = null,
        override val opacity: Percentage? = null
    ) : UIAppWidget()


    /**
     * Groups the two organizer-based widgets, which share the organizer reference and the
     * showUpcoming toggle.
     */
    sealed class Organizer : UIAppWidget() {
        // Objective overrides this with UIItem<entity.Objective>; that override compiles only
        // because that type is a subtype of this one.
        abstract val organizer: UIItem<entity.Organizer>
        abstract val showUpcoming: Boolean


        // Every section toggle defaults to true, so a widget built without options shows all
        // sections.
        data class Universal(
            override val widgetId: WidgetIdentifier,
            override val organizer: UIItem<entity.Organizer>,
            override val showUpcoming: Boolean = true,
            val showPinnedItems: Boolean = true,
            val showTasks: Boolean = true,
            val showGoals: Boolean = true,
            val showNotes: Boolean = true,
            val showTrackers: Boolean = true,
            val showTemplates: Boolean = true,
            override val backgroundColor: Color? = null,
            override val opacity: Percentage? = null
        ) : Organizer()

        // Same shape as Universal, but the organizer is narrowed to an objective and the toggles
        // cover objective-specific sections.
        data class Objective(
            override val widgetId: WidgetIdentifier,
            override val organizer: UIItem<entity.Objective>,
            override val showUpcoming: Boolean = true,
            val showKPIs: Boolean = true,
            val showSubtasks: Boolean = true,
            val showQuickAccess: Boolean = true,
            override val backgroundColor: Color? = null,
            override val opacity: Percentage? = null
        ) : Organizer()
    }

    /**
     * The priority and type filters are NonEmptyList, so an empty selection cannot be stored; null
     * is the only way to express no filter. hideToday defaults to true.
     */
    data class ThisWeek(
        override val widgetId: WidgetIdentifier,
        val filter: UIOrganizerFilter? = null,
        val priorities: NonEmptyList<Priority>? = null,
        val types: NonEmptyList<ScheduledItemType.Planner>? = null,
        val excludedBlocks: List<UIBlockFilter>? = null,
        val hideToday: Boolean = true,
        val viewNextWeek: DateTimeWeek? = null,
        override val backgroundColor: Color? = null,
        override val opacity: Percentage? = null
    ) : UIAppWidget()

    /**
     * Each filter is null when unset, and limit defaults to 10 with no range check here.
     */
    data class Tasks(
        override val widgetId: WidgetIdentifier,
        val title: String? = null,
        val organizerFilter: UIOrganizerFilter? = null,
        val typeFilter: List<ObjectiveType>? = null,
        val stageFilter: List<TaskStageType>? = null,
        val dueDateRange: DynamicRange.Future? = null,
        val sort: ObjectiveSort = ObjectiveSort.Default,
        val limit: Int = 10,
        override val backgroundColor: Color? = null,
        override val opacity: Percentage? = null
    ) : UIAppWidget()

    /**
     * Mirrors Tasks, except that the stage filter is replaced by a goal state filter.
     */
    data class Goals(
        override val widgetId: WidgetIdentifier,
        val title: String? = null,
        val organizerFilter: UIOrganizerFilter? = null,
        val typeFilter: List<ObjectiveType>? = null,
        val stateFilter: List<GoalStateFilterOption>? = null,
        val dueDateRange: DynamicRange.Future? = null,
        val sort: ObjectiveSort = ObjectiveSort.Default,
        val limit: Int = 10,
        override val backgroundColor: Color? = null,
        override val opacity: Percentage? = null
    ) : UIAppWidget()

    /**
     * The note has no default; toUI leaves it null when the repository lookup finds nothing.
     */
    data class Note(
        override val widgetId: WidgetIdentifier,
        val note: UINote?,
        override val backgroundColor: Color? = null,
        override val opacity: Percentage? = null
    ) : UIAppWidget()

    /**
     * Unlike the other optional fields, view is required and has no default.
     */
    data class Notes(
        override val widgetId: WidgetIdentifier,
        val title: String? = null,
        val view: UINoteManagerView,
        override val backgroundColor: Color? = null,
        override val opacity: Percentage? = null
    ) : UIAppWidget()

    /**
     * Panels are required here, whereas Today's dashboardPanels default to an empty list.
     */
    data class Dashboard(
        override val widgetId: WidgetIdentifier,
        val title: String? = null,
        val panels: List<UIWidgetDashboardPanelConfig>,
        override val backgroundColor: Color? = null,
        override val opacity: Percentage? = null
    ) : UIAppWidget()

    /**
     * Carries only the shared fields, so there is nothing per widget to configure.
     */
    data class Habits(
        override val widgetId: WidgetIdentifier,
        override val backgroundColor: Color? = null,
        override val opacity: Percentage? = null
    ) : UIAppWidget()

    /**
     * Tab order follows the stored list, because toUI maps it element by element.
     */
    data class MyDay(
        override val widgetId: WidgetIdentifier,
        val tabs: List<UIMyDayAppWidgetTab>,
        override val backgroundColor: Color? = null,
        override val opacity: Percentage? = null
    ) : UIAppWidget()
}

/**
 * Suspends because several branches read from repositories. The branches run one at a time, and a
 * map over a list performs its suspend calls sequentially in list order.
 */
suspend fun AppWidget.toUI(repositories: Repositories): UIAppWidget {
    return when (this) {
        is AppWidget.Note -> {
            // A missing note does not fail the conversion: the safe call turns a null lookup into
            // a null note.
            UIAppWidget.Note(
                widgetId = widgetId,
                note = repositories.notes.getItem(noteId)?.toUINote(repositories, false),
                backgroundColor = backgroundColor,
                opacity = opacity
            )
        }
        is AppWidget.Notes -> {
            // The view is not copied as stored; it is converted with the same repositories.
            UIAppWidget.Notes(
                widgetId = widgetId,
                title = title,
                view = view.toUI(repositories),
                backgroundColor = backgroundColor,
                opacity = opacity
            )
        }
        is AppWidget.Tasks -> {
            // Stored names differ from UI names (organizer, type, stage, dueDate). Only the
            // organizer filter needs resolving; the type, stage and due-date values are passed
            // through as stored.
            UIAppWidget.Tasks(
                widgetId = widgetId,
                title = title,
                organizerFilter = organizer?.toUI(repositories),
                typeFilter = type,
                stageFilter = stage,
                dueDateRange = dueDate,
                sort = sort,
                limit = limit,
                backgroundColor = backgroundColor,
                opacity = opacity
            )
        }
        is AppWidget.Goals -> {
            // Same mapping as Tasks, except that the stored state list becomes stateFilter and
            // dueDateRange keeps its name.
            UIAppWidget.Goals(
                widgetId = widgetId,
                title = title,
                organizerFilter = organizer?.toUI(repositories),
                typeFilter = type,
                stateFilter = state,
                dueDateRange = dueDateRange,
                sort = sort,
                limit = limit,
                backgroundColor = backgroundColor,
                opacity = opacity
            )
        }
        is AppWidget.MyDay -> {
            // Each stored tab is converted on its own, so the result has the same size and order
            // as the stored list.
            UIAppWidget.MyDay(
                widgetId = widgetId,
                tabs = tabs.map { it.toUI(repositories) },
                backgroundColor = backgroundColor,
                opacity = opacity
            )
        }
        is AppWidget.Habits -> {
            // Only the shared fields exist, so nothing is looked up.
            UIAppWidget.Habits(
                widgetId = widgetId,
                backgroundColor = backgroundColor,
                opacity = opacity
            )
        }
        is AppWidget.Dashboard -> {
            // Panels keep their stored order, one converted panel per stored panel.
            UIAppWidget.Dashboard(
                widgetId = widgetId,
                title = title,
                panels = panels.map { it.toUI(repositories) },
                backgroundColor = backgroundColor,
                opacity = opacity
            )
        }
        is AppWidget.Today -> {
            // The filter is resolved only when present, and the panels go through the same
            // per-item conversion as Dashboard.
            UIAppWidget.Today(
                widgetId = widgetId,
                filter = filter?.toUI(repositories),
                dashboardPanels = dashboardPanels.map { it.toUI(repositories) },
                backgroundColor = backgroundColor,
                opacity = opacity
            )
        }
        is AppWidget.ThisWeek -> {
            // excludedBlocks is mapped without a safe call, so this path always produces a list
            // (possibly empty), even though the UI field allows null.
            UIAppWidget.ThisWeek(
                widgetId = widgetId,
                filter = filter?.toUI(repositories),
                priorities = priorities,
                types = types,
                excludedBlocks = excludedBlocks.map { it.toUI(repositories) },
                hideToday = hideToday,
                viewNextWeek = viewNextWeek,
                backgroundColor = backgroundColor,
                opacity = opacity
            )
        }
        is AppWidget.Organizer.Objective -> {
            // The generic argument is erased at runtime, so this cast checks only that the
            // converted organizer is a UIItem.
            UIAppWidget.Organizer.Objective(
                widgetId = widgetId,
                organizer = organizer.toUI(repositories) as UIItem<Objective>,
                showUpcoming = showUpcoming,
                showKPIs = showKPIs,
                showSubtasks = showSubtasks,
                showQuickAccess = showQuickAccess,
                backgroundColor = backgroundColor,
                opacity = opacity
            )
        }
        is AppWidget.Organizer.Universal -> {
            // The organizer converts directly to the wider UIItem type, so no cast is needed here.
            UIAppWidget.Organizer.Universal(
                widgetId = widgetId,
                organizer = organizer.toUI(repositories),
                showUpcoming = showUpcoming,
                showPinnedItems = showPinnedItems,
                showTasks = showTasks,
                showGoals = showGoals,
                showNotes = showNotes,
                showTrackers = showTrackers,
                showTemplates = showTemplates,
                backgroundColor = backgroundColor,
                opacity = opacity
            )
        }
    }
}
