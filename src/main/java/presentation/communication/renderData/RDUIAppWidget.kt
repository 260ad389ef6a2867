/*
 * Defines the serializable transport form of app widgets and converts the UI-side widget model
 * into it. RDUIAppWidget is a sealed hierarchy of data classes, one per widget kind, with
 * Organizer as a nested sealed group of two. Every variant carries a string widgetId, an optional
 * background colour and an optional opacity. The toRD extension at the bottom matches a concrete
 * UIAppWidget, converts each of its fields through that field's own toRD and builds the matching
 * RD variant, which kotlinx.serialization can then encode.
 */
package presentation.communication.renderData

import kotlinx.serialization.Serializable
import serializable.toSerializable
import ui.UIAppWidget

@Serializable
sealed class RDUIAppWidget {
    /**
     * Holds the text form of the UI widget's id, which toRD fills with
     * widgetId.toSerializable().stringify().
     */
    abstract val widgetId: String
    /** Custom color of the widget. */
    /**
     * Minimal transport contract for app widgets.
     *
     * Implementations must provide:
     * - optional background (color/opacity)
     * - a stable identifier
     */
    abstract val backgroundColor: RDColor?
    /** Custom opacity of the widget. */
    abstract val opacity: RDPercentage?

    @Serializable
    data class Dashboard(
        override val widgetId: String,
        val title: String? = null,
        val panels: List<RDUIWidgetDashboardPanelConfig>,
        override val backgroundColor: RDColor? = null,
        override val opacity: RDPercentage? = null
    ) : RDUIAppWidget()

    /**
     * Same shape as Tasks, except that stateFilter takes goal-state options where Tasks has stage
     * types. When a field with a default, such as sort = Default or limit = 10, is absent from the
     * input, kotlinx.serialization fills it from that default on decoding. toRD always passes
     * these values explicitly.
     */
    @Serializable
    data class Goals(
        override val widgetId: String,
        val title: String? = null,
        val organizerFilter: RDUIOrganizerFilter? = null,
        val typeFilter: List<RDObjectiveType>? = null,
        val stateFilter: List<RDGoalStateFilterOption>? = null,
        val dueDateRange: RDDynamicRange.Future? = null,
        val sort: RDObjectiveSort = RDObjectiveSort.Default,
        val limit: Int = 10,
        override val backgroundColor: RDColor? = null,
        override val opacity: RDPercentage? = null
    ) : RDUIAppWidget()

    // Serializable widget variants. Each holds its widget id, an optional background colour
    // and an optional opacity; MyDay also holds its list of tabs.

    /**
     * Habits widget.
     */
    @Serializable
    data class Habits(
        override val widgetId: String,
        override val backgroundColor: RDColor? = null,
        override val opacity: RDPercentage? = null,
    ) : RDUIAppWidget()

    /**
     * MyDay tabs widget.
     */
    @Serializable
    data class MyDay(
        override val widgetId: String,
        val tabs: List<RDUIMyDayAppWidgetTab>,
        override val backgroundColor: RDColor? = null,
        override val opacity: RDPercentage? = null,
    ) : RDUIAppWidget()

    // Widget that shows a note, with an optional background color and opacity.
    @Serializable
    data class Note(
        override val widgetId: String,
        val note: RDUINote?,
        override val backgroundColor: RDColor? = null,
        override val opacity: RDPercentage? = null,
    ) : RDUIAppWidget()

    /**
     * RDUIAppWidget
     *
     * Contains all widgets for the app.
     *
     */

    @Serializable
    data class Notes(
            override val widgetId: String,
            val title: String? = null,
            val view: RDUINoteManagerView,
            override val backgroundColor: RDColor? = null,
            override val opacity: RDPercentage? = null,
    ) : RDUIAppWidget()

    /**
     * Being sealed, new organizer kinds go here as nested subclasses; decoding picks the subclass
     * by its serial name.
     * Sealed and serializable, so each subclass is written with a type discriminator naming its
     * concrete class.
     * Widgets built around an organizer [RDUIItem], with an optional list of upcoming entries.
     */
    @Serializable
    sealed class Organizer : RDUIAppWidget() {

        // Unlike most fields here, it is non-null and has no default, so toRD converts it without
        // a safe call, and decoding fails if it is missing.
        abstract val organizer: RDUIItem

        /** Whether upcoming items should be shown. */
        abstract val showUpcoming: Boolean

        // Objective organizer widget. All four Boolean toggles default to true, so input that
        // omits them decodes with every section shown.
        @Serializable
        data class Objective(
            override val widgetId: String,
            override val organizer: RDUIItem,
            override val showUpcoming: Boolean = true,
            val showKPIs: Boolean = true,
            val showSubtasks: Boolean = true,
            val showQuickAccess: Boolean = true,
            override val backgroundColor: RDColor? = null,
            override val opacity: RDPercentage? = null,
        ) : Organizer()

        // Universal organizer widget with seven Boolean toggles, each defaulting to true. toRD
        // passes them positionally in declaration order, so reordering these parameters would
        // silently swap flags there, with no compile error.
        @Serializable
        data class Universal(
            override val widgetId: String,
            override val organizer: RDUIItem,
            override val showUpcoming: Boolean = true,
            val showPinnedItems: Boolean = true,
            val showTasks: Boolean = true,
            val showGoals: Boolean = true,
            val showNotes: Boolean = true,
            val showTrackers: Boolean = true,
            val showTemplates: Boolean = true,
            override val backgroundColor: RDColor? = null,
            override val opacity: RDPercentage? = null
        ) : Organizer()

    }

    /** List of tasks matching filter criteria */
    @Serializable
    data class Tasks(
        override val widgetId: String,
        /** Optional title displayed above the task list */
        val title: String? = null,
        /** Filter by organizer */
        val organizerFilter: RDUIOrganizerFilter? = null,
        /** Filter by objective types */
        val typeFilter: List<RDObjectiveType>? = null,
        /** Filter by stage types */
        val stageFilter: List<RDTaskStageType>? = null,
        /** Filter by due date range */
        val dueDateRange: RDDynamicRange.Future? = null,
        /** Sorting option */
        val sort: RDObjectiveSort = RDObjectiveSort.Default,
        /** Max tasks to display (default: 10) */
        val limit: Int = 10,
        override val backgroundColor: RDColor? = null,
        override val opacity: RDPercentage? = null
    ) : RDUIAppWidget()


    /**
     * The filter lists are nullable and default to null, which serialization keeps distinct from
     * an empty list. types is narrowed to the Planner subtype, and hideToday defaults to true.
     */
    @Serializable
    data class ThisWeek(
        override val widgetId: String,
        val filter: RDUIOrganizerFilter? = null,
        val priorities: List<RDPriority>? = null,
        val types: List<RDScheduledItemType.Planner>? = null,
        val excludedBlocks: List<RDUIBlockFilter>? = null,
        val hideToday: Boolean = true,
        override val backgroundColor: RDColor? = null,
        override val opacity: RDPercentage? = null,
    ) : RDUIAppWidget()

    /**
     * Today widget: the widget id, an optional organizer filter, the dashboard panels,
     * a background colour and an opacity.
     */
    @Serializable
    data class Today(
        override val widgetId: String,
        val filter: RDUIOrganizerFilter? = null,
        val dashboardPanels: List<RDUIWidgetDashboardPanelConfig> = emptyList(),
        override val backgroundColor: RDColor? = null,
        override val opacity: RDPercentage? = null,
    ) : RDUIAppWidget()
}

/**
 * Builds each RD variant with positional arguments, so argument order must match the constructors
 * above. Nullable fields go through ?.toRD(), so a null colour, opacity or filter stays null, and
 * lists are mapped element by element. Two steps narrow with as: dueDateRange must convert to
 * RDDynamicRange.Future, and each ThisWeek type must convert to RDScheduledItemType.Planner,
 * otherwise a ClassCastException is thrown. For example, a Tasks widget with limit 5 and no
 * dueDateRange becomes RDUIAppWidget.Tasks with limit 5 and dueDateRange null.
 */
fun ui.UIAppWidget.toRD(): RDUIAppWidget {
    // Binding this to widget lets each branch smart-cast to the concrete UI subclass. With no else
    // branch, this when expression compiles only while its branches cover every UIAppWidget
    // subtype, so a new UI widget kind needs a branch here. The bare widgetId in each branch is
    // read from the receiver and is the same value as widget.widgetId.
    return when (val widget = this) {
        is UIAppWidget.Note -> RDUIAppWidget.Note(
            widgetId.toSerializable().stringify(),
            widget.note?.toRDUINote(),
            widget.backgroundColor?.toRD(),
            widget.opacity?.toRD()
        )
        is UIAppWidget.Notes -> RDUIAppWidget.Notes(
            widgetId.toSerializable().stringify(),
            widget.title,
            widget.view.toRD(),
            widget.backgroundColor?.toRD(),
            widget.opacity?.toRD()
        )
        is UIAppWidget.Tasks -> RDUIAppWidget.Tasks(
            widgetId.toSerializable().stringify(),
            widget.title,
            widget.organizerFilter?.toRD(),
            widget.typeFilter?.map { it.toRD() },
            widget.stageFilter?.map { it.toRD() },
            widget.dueDateRange?.toRD() as RDDynamicRange.Future?,
            widget.sort.toRD(),
            widget.limit,
            widget.backgroundColor?.toRD(),
            widget.opacity?.toRD()
        )
        is UIAppWidget.Goals -> RDUIAppWidget.Goals(
            widgetId.toSerializable().stringify(),
            widget.title,
            widget.organizerFilter?.toRD(),
            widget.typeFilter?.map { it.toRD() },
            widget.stateFilter?.map { it.toRD() },
            widget.dueDateRange?.toRD() as RDDynamicRange.Future?,
            widget.sort.toRD(),
            widget.limit,
            widget.backgroundColor?.toRD(),
            widget.opacity?.toRD()
        )
        is UIAppWidget.MyDay -> RDUIAppWidget.MyDay(
            widgetId.toSerializable().stringify(),
            widget.tabs.map { it.toRD() },
            widget.backgroundColor?.toRD(),
            widget.opacity?.toRD()
        )
        is UIAppWidget.Habits -> RDUIAppWidget.Habits(
            widgetId.toSerializable().stringify(),
            widget.backgroundColor?.toRD(),
            widget.opacity?.toRD()
        )
        is UIAppWidget.Dashboard -> RDUIAppWidget.Dashboard(
            widgetId.toSerializable().stringify(),
            widget.title,
            widget.panels.map { it.toRD() },
            widget.backgroundColor?.toRD(),
            widget.opacity?.toRD()
        )
        is UIAppWidget.Today -> RDUIAppWidget.Today(
            widgetId.toSerializable().stringify(),
            widget.filter?.toRD(),
            widget.dashboardPanels.map { it.toRD() },
            widget.backgroundColor?.toRD(),
            widget.opacity?.toRD()
        )
        is UIAppWidget.ThisWeek -> RDUIAppWidget.ThisWeek(
            widgetId.toSerializable().stringify(),
            widget.filter?.toRD(),
            widget.priorities?.toList()?.map { it.toRD() },
            widget.types?.toList()?.map { it.toRD() as RDScheduledItemType.Planner },
            widget.excludedBlocks?.map { it.toRD() },
            widget.hideToday,
            widget.backgroundColor?.toRD(),
            widget.opacity?.toRD()
        )
        is UIAppWidget.Organizer.Objective -> RDUIAppWidget.Organizer.Objective(
            widgetId.toSerializable().stringify(),
            widget.organizer.toRD(),
            widget.showUpcoming,
            widget.showKPIs,
            widget.showSubtasks,
            widget.showQuickAccess,
            widget.backgroundColor?.toRD(),
            widget.opacity?.toRD()
        )
        is UIAppWidget.Organizer.Universal -> RDUIAppWidget.Organizer.Universal(
            widgetId.toSerializable().stringify(),
            widget.organizer.toRD(),
            widget.showUpcoming,
            widget.showPinnedItems,
            widget.showTasks,
            widget.showGoals,
            widget.showNotes,
            widget.showTrackers,
            widget.showTemplates,
            widget.backgroundColor?.toRD(),
            widget.opacity?.toRD()
        )
    }
}
