package component.widget.content

import entity.support.ui.UIActivity
import entity.support.ui.UIArea
import entity.support.ui.UIEmbedding
import entity.support.ui.UIGoal
import entity.support.ui.UIHabit
import entity.support.ui.UINote
import entity.support.ui.UIPanelConfigs
import entity.support.ui.UIPerson
import entity.support.ui.UIProject
import entity.support.ui.UIScheduledItem
import entity.support.ui.UITask
import entity.support.ui.UITemplate
import entity.support.ui.UITracker
import entity.ui.UIShortcut
import ui.FileManagerContent
import ui.UICompletableItemKPISnapshot
import ui.UIMention

/**
 * Sealed, so a `when` used as an expression over this type must cover every variant. Adding a
 * variant breaks each such `when` until it handles the new case. Each variant is a data class, so
 * equality compares configs, payload and embedding, and lists compare element by element in order.
 */
sealed class WidgetDashboardPanelContent {

    /**
     * Every variant must supply configs; it has no default.
     */
    abstract val configs: UIPanelConfigs

    /**
     * Every variant defaults this to null, so callers may leave it out.
     */
    abstract val embedding: String?

    data class Activities(
        override val configs: UIPanelConfigs,
        val activities: List<UIActivity>,
        override val embedding: String? = null,
    ) : WidgetDashboardPanelContent()

    data class Areas(
        override val configs: UIPanelConfigs,
        val areas: List<UIArea>,
        override val embedding: String? = null,
    ) : WidgetDashboardPanelContent()

    /**
     * Backlog, TodayHabits and UpcomingKeyPlannerItems all carry UIScheduledItem.Planner, so only
     * the variant tells them apart.
     */
    data class Backlog(
        override val configs: UIPanelConfigs,
        val items: List<UIScheduledItem.Planner>,
        override val embedding: String? = null,
    ) : WidgetDashboardPanelContent()

    data class Collection(
        override val configs: UIPanelConfigs,
        val items: List<UIEmbedding.CollectionItem>,
        override val embedding: String? = null,
    ) : WidgetDashboardPanelContent()

    /**
     * Carries one FileManagerContent rather than a list, unlike the other variants.
     */
    data class Files(
        override val configs: UIPanelConfigs,
        val content: FileManagerContent,
        override val embedding: String? = null,
    ) : WidgetDashboardPanelContent()

    data class Goals(
        override val configs: UIPanelConfigs,
        val goals: List<UIGoal>,
        override val embedding: String? = null,
    ) : WidgetDashboardPanelContent()

    data class Habits(
        override val configs: UIPanelConfigs,
        val habits: List<UIHabit>,
        override val embedding: String? = null,
    ) : WidgetDashboardPanelContent()

    data class KPIs(
        override val configs: UIPanelConfigs,
        val kpis: List<UICompletableItemKPISnapshot>,
        override val embedding: String? = null,
    ) : WidgetDashboardPanelContent()

    data class Notes(
        override val configs: UIPanelConfigs,
        val notes: List<UINote>,
        override val embedding: String? = null,
    ) : WidgetDashboardPanelContent()

    data class People(
        override val configs: UIPanelConfigs,
        val people: List<UIPerson>,
        override val embedding: String? = null,
    ) : WidgetDashboardPanelContent()

    data class PinnedItems(
        override val configs: UIPanelConfigs,
        val items: List<UIMention>,
        override val embedding: String? = null,
    ) : WidgetDashboardPanelContent()

    data class Projects(
        override val configs: UIPanelConfigs,
        val projects: List<UIProject>,
        override val embedding: String? = null,
    ) : WidgetDashboardPanelContent()

    data class Shortcuts(
        override val configs: UIPanelConfigs,
        val shortcuts: List<UIShortcut>,
        override val embedding: String? = null,
    ) : WidgetDashboardPanelContent()

    data class Tasks(
        override val configs: UIPanelConfigs,
        val tasks: List<UITask>,
        override val embedding: String? = null,
    ) : WidgetDashboardPanelContent()

    data class Templates(
        override val configs: UIPanelConfigs,
        val templates: List<UITemplate>,
        override val embedding: String? = null,
    ) : WidgetDashboardPanelContent()

    /**
     * The only variant with two payload lists. Both hold the same element type, and equality
     * checks each list separately, so moving an item from one list to the other gives an unequal
     * value.
     */
    data class TodayHabits(
        override val configs: UIPanelConfigs,
        val scheduled: List<UIScheduledItem.Planner>,
        val notScheduled: List<UIScheduledItem.Planner>,
        override val embedding: String? = null,
    ) : WidgetDashboardPanelContent()

    data class Trackers(
        override val configs: UIPanelConfigs,
        val trackers: List<UITracker>,
        override val embedding: String? = null,
    ) : WidgetDashboardPanelContent()

    data class UpcomingKeyPlannerItems(
        override val configs: UIPanelConfigs,
        val plannerItems: List<UIScheduledItem.Planner>,
        override val embedding: String? = null,
    ) : WidgetDashboardPanelContent()
}
