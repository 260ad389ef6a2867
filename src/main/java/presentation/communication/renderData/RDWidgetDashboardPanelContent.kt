/*
 * Defines the serializable render-data form of a dashboard widget panel's content as a sealed
 * hierarchy with one variant per panel kind. Each variant holds panel configs, its payload and an
 * optional embedding string. The toRD extension builds the matching variant from a
 * WidgetDashboardPanelContent: it converts the configs and each payload element with that
 * element's own converter, keeps list order and copies the embedding unchanged.
 * withUpdatedScheduledItem then works on the converted value. For the three variants that hold
 * planner lists it returns a copy with matching items replaced, and it returns every other variant
 * as the same instance. Because the variants are immutable data classes, callers see an update
 * only through the returned value.
 */
package presentation.communication.renderData

import kotlinx.serialization.Serializable
import component.widget.content.WidgetDashboardPanelContent
import entity.support.ui.UIActivity
import entity.support.ui.UIArea
import entity.support.ui.UIEmbedding
import entity.support.ui.UIGoal
import entity.support.ui.UIHabit
import entity.support.ui.UINote
import entity.support.ui.UIPerson
import entity.support.ui.UIProject
import entity.support.ui.UIScheduledItem
import entity.support.ui.UITask
import entity.support.ui.UITemplate
import entity.support.ui.UITracker
import entity.ui.UIShortcut
import ui.UICompletableItemKPISnapshot
import ui.UIMention

// Content shown in a dashboard widget panel; every variant carries its panel configs and an optional embedding.
@Serializable
sealed class RDWidgetDashboardPanelContent {
    /**
     * Every variant overrides this, so callers can read the panel configs without matching on the
     * variant; toRD fills it from the source configs' own toRD conversion.
     */
    abstract val configs: RDUIPanelConfigs
    /**
     * Nullable in every variant and defaulted to null in each constructor, so a decoded payload
     * that lacks it yields null. toRD passes the source value through untouched, and
     * withUpdatedScheduledItem never changes it because its copies replace only lists.
     */
    abstract val embedding: String?

    @Serializable
    data class Activities(
        override val configs: RDUIPanelConfigs,
        val activities: List<RDUIActivity>,
        override val embedding: String? = null
    ) : RDWidgetDashboardPanelContent()


    /**
     * Content of a dashboard panel.
     *
     * Two shapes:
     * - [Areas] — a panel holding a list of [RDUIArea]s.
     * - [Backlog] — a panel holding a list of [RDUIScheduledItem.Planner] items.
     *
     * Both shapes carry their own [RDUIPanelConfigs] and an optional [embedding].
     */

    @Serializable
    data class Backlog(
        override val configs: RDUIPanelConfigs,
        val items: List<RDUIScheduledItem.Planner>,
        override val embedding: String? = null
    ) : RDWidgetDashboardPanelContent()

    /**
     * Built by toRD with one RDUIArea per source UIArea, in the same order.
     */
    @Serializable
    data class Areas(
        override val configs: RDUIPanelConfigs,
        val areas: List<RDUIArea>,
        override val embedding: String? = null
    ) : RDWidgetDashboardPanelContent()


    /**
     * Its items come from UIEmbedding.CollectionItem values through toRDUIEmbeddingNoteItem;
     * withUpdatedScheduledItem returns this variant unchanged.
     */
    @Serializable
    data class Collection(
        override val configs: RDUIPanelConfigs,
        val items: List<RDUIEmbedding.CollectionItem>,
        override val embedding: String? = null,
    ) : RDWidgetDashboardPanelContent()

    /**
     * The only variant whose payload is a single object rather than a list; toRD converts the
     * source content with its own toRD.
     */
    @Serializable
    data class Files(
        override val configs: RDUIPanelConfigs,
        val content: RDFileManagerContent,
        override val embedding: String? = null,
    ) : RDWidgetDashboardPanelContent()


    /**
     * One RDUIGoal per source UIGoal, with order kept; withUpdatedScheduledItem returns goal
     * panels as they are.
     */
    @Serializable
    data class Goals(
        override val configs: RDUIPanelConfigs,
        val goals: List<RDUIGoal>,
        override val embedding: String? = null,
    ) : RDWidgetDashboardPanelContent()

    /**
     * Holds RDUIHabit values, unlike TodayHabits, which holds planner items; only the latter is
     * rewritten by withUpdatedScheduledItem.
     */
    @Serializable
    data class Habits(
        override val configs: RDUIPanelConfigs,
        val habits: List<RDUIHabit>,
        override val embedding: String? = null,
    ) : RDWidgetDashboardPanelContent()


    /**
     * Snapshots are converted one by one with UICompletableItemKPISnapshot's toRD, so an empty
     * source list gives an empty kpis list.
     */
    @Serializable
    data class KPIs(
        override val configs: RDUIPanelConfigs,
        val kpis: List<RDUICompletableItemKPISnapshot>,
        override val embedding: String? = null,
    ) : RDWidgetDashboardPanelContent()

    /**
     * One RDUINote per source UINote, built with toRDUINote.
     */
    @Serializable
    data class Notes(
        override val configs: RDUIPanelConfigs,
        val notes: List<RDUINote>,
        override val embedding: String? = null,
    ) : RDWidgetDashboardPanelContent()


    /**
     * Mapped from UIPerson values with toRDUIPerson, one entry per person.
     */
    @Serializable
    data class People(
        override val configs: RDUIPanelConfigs,
        val people: List<RDUIPerson>,
        override val embedding: String? = null
    ) : RDWidgetDashboardPanelContent()

    /**
     * Pinned entries are stored as RDUIMention values, converted from UIMention with its toRD.
     */
    @Serializable
    data class PinnedItems(
        override val configs: RDUIPanelConfigs,
        val items: List<RDUIMention>,
        override val embedding: String? = null
    ) : RDWidgetDashboardPanelContent()


    /**
     * Projects - list of projects
     */
    @Serializable
    data class Projects(
        override val configs: RDUIPanelConfigs,
        val projects: List<RDUIProject>,
        override val embedding: String? = null,
    ) : RDWidgetDashboardPanelContent()

    /**
     * Shortcuts - list of shortcuts
     */
    @Serializable
    data class Shortcuts(
        override val configs: RDUIPanelConfigs,
        val shortcuts: List<RDUIShortcut>,
        override val embedding: String? = null,
    ) : RDWidgetDashboardPanelContent()


    /**
     * One RDUITask per source UITask; withUpdatedScheduledItem returns this variant as is, even if
     * a task shares an id with a planner item.
     */
    @Serializable
    data class Tasks(
        override val configs: RDUIPanelConfigs,
        val tasks: List<RDUITask>,
        override val embedding: String? = null,
    ) : RDWidgetDashboardPanelContent()

    /**
     * Templates are converted with toRDUITemplate and are never rewritten by
     * withUpdatedScheduledItem.
     */
    @Serializable
    data class Templates(
        override val configs: RDUIPanelConfigs,
        val templates: List<RDUITemplate>,
        override val embedding: String? = null,
    ) : RDWidgetDashboardPanelContent()

    // This file shows part of the class RDWidgetDashboardPanelContent: the TodayHabits variant with its
    // planner lists and optional embedding.
    // Members used here but declared in other parts of the class:
    //   abstract val configs: RDUIPanelConfigs
    //   abstract val embedding: String?

    @Serializable
    data class TodayHabits(override val configs: RDUIPanelConfigs,
        val scheduled: List<RDUIScheduledItem.Planner>,
        val notScheduled: List<RDUIScheduledItem.Planner>,
        override val embedding: String? = null) : RDWidgetDashboardPanelContent()

    // Panel content for dashboard widgets. Each content type keeps a panel config,
    // a typed list and an optional embedding string.

    @Serializable
    data class Trackers(
        override val configs: RDUIPanelConfigs,
        val trackers: List<RDUITracker>,
        override val embedding: String? = null,
    ): RDWidgetDashboardPanelContent()

    /**
     * One of the three planner-list variants; withUpdatedScheduledItem rewrites its plannerItems,
     * matching each item by planner.entity.id.
     */
    @Serializable
    data class UpcomingKeyPlannerItems(
        override val configs: RDUIPanelConfigs,
        val plannerItems: List<RDUIScheduledItem.Planner>,
        override val embedding: String? = null
    ): RDWidgetDashboardPanelContent()
}

/**
 * Converts UI-side panel content into the render-data variant of the same name and returns a new
 * value without changing the source. Each list is mapped element by element, so an empty list
 * stays empty and duplicate elements are kept.
 */
fun WidgetDashboardPanelContent.toRD(): RDWidgetDashboardPanelContent {
    // This when is an expression with no else branch, so it must cover every subtype of the sealed
    // source type. Adding a variant there stops compilation until a branch is added here.
    return when (this) {
        is WidgetDashboardPanelContent.Goals -> RDWidgetDashboardPanelContent.Goals(
            configs = configs.toRD(),
            goals = goals.map(UIGoal::toRDUIGoal),
            embedding = this.embedding,
        )

        is WidgetDashboardPanelContent.Tasks -> RDWidgetDashboardPanelContent.Tasks(
            configs = configs.toRD(),
            tasks = tasks.map(UITask::toRDUITask),
            embedding = this.embedding,
        )

        is WidgetDashboardPanelContent.KPIs -> RDWidgetDashboardPanelContent.KPIs(
            configs = configs.toRD(),
            kpis = kpis.map(UICompletableItemKPISnapshot::toRD),
            embedding = this.embedding,
        )

        is WidgetDashboardPanelContent.PinnedItems -> RDWidgetDashboardPanelContent.PinnedItems(
            configs = configs.toRD(),
            items = items.map(UIMention::toRD),
            embedding = this.embedding,
        )

        is WidgetDashboardPanelContent.Shortcuts -> RDWidgetDashboardPanelContent.Shortcuts(
            configs = configs.toRD(),
            shortcuts = shortcuts.map(UIShortcut::toRD),
            embedding = this.embedding,
        )

        is WidgetDashboardPanelContent.Habits -> RDWidgetDashboardPanelContent.Habits(
            configs = configs.toRD(),
            habits = habits.map(UIHabit::toRDUIHabit),
            embedding = this.embedding,
        )

        is WidgetDashboardPanelContent.Trackers -> RDWidgetDashboardPanelContent.Trackers(
            configs = configs.toRD(),
            trackers = trackers.map(UITracker::toRDUITracker),
            embedding = this.embedding,
        )

        is WidgetDashboardPanelContent.Notes -> RDWidgetDashboardPanelContent.Notes(
            configs = configs.toRD(),
            notes = notes.map(UINote::toRDUINote),
            embedding = this.embedding,
        )

        is WidgetDashboardPanelContent.People -> RDWidgetDashboardPanelContent.People(
            configs = configs.toRD(),
            people = people.map(UIPerson::toRDUIPerson),
            embedding = this.embedding,
        )

        is WidgetDashboardPanelContent.Areas -> RDWidgetDashboardPanelContent.Areas(
            configs = configs.toRD(),
            areas = areas.map(UIArea::toRDUIArea),
            embedding = this.embedding,
        )

        is WidgetDashboardPanelContent.Projects -> RDWidgetDashboardPanelContent.Projects(
            configs = configs.toRD(),
            projects = projects.map(UIProject::toRDUIProgress),
            embedding = this.embedding,
        )

        is WidgetDashboardPanelContent.Activities -> RDWidgetDashboardPanelContent.Activities(
            configs = configs.toRD(),
            activities = activities.map(UIActivity::toRDUIActivity),
            embedding = this.embedding,
        )

        is WidgetDashboardPanelContent.UpcomingKeyPlannerItems -> RDWidgetDashboardPanelContent.UpcomingKeyPlannerItems(
            configs = configs.toRD(),
            plannerItems = plannerItems.map(UIScheduledItem.Planner::toRDUIPlannerItem),
            embedding = this.embedding,
        )

        is WidgetDashboardPanelContent.TodayHabits -> RDWidgetDashboardPanelContent.TodayHabits(
            configs = configs.toRD(),
            scheduled = scheduled.map(UIScheduledItem.Planner::toRDUIPlannerItem),
            notScheduled = notScheduled.map(UIScheduledItem.Planner::toRDUIPlannerItem),
            embedding = this.embedding,
        )

        is WidgetDashboardPanelContent.Templates -> RDWidgetDashboardPanelContent.Templates(
            configs = configs.toRD(),
            templates = templates.map(UITemplate::toRDUITemplate),
            embedding = this.embedding,
        )

        is WidgetDashboardPanelContent.Files -> RDWidgetDashboardPanelContent.Files(
            configs = configs.toRD(),
            content = content.toRD(),
            embedding = this.embedding,
        )

        is WidgetDashboardPanelContent.Backlog -> RDWidgetDashboardPanelContent.Backlog(
            configs = configs.toRD(),
            items = items.map(UIScheduledItem.Planner::toRDUIPlannerItem),
            embedding = this.embedding,
        )

        is WidgetDashboardPanelContent.Collection -> RDWidgetDashboardPanelContent.Collection(
            configs = configs.toRD(),
            items = items.map(UIEmbedding.CollectionItem::toRDUIEmbeddingNoteItem),
            embedding = this.embedding,
        )
    }
}

// Only items with the given id that are of type T are updated; all others stay as they are
inline fun <reified T : RDUIScheduledItem.Planner> RDWidgetDashboardPanelContent.withUpdatedScheduledItem(
    scheduledItemId: String,
    update: (old: T) -> T,
): RDWidgetDashboardPanelContent {
    // Also exhaustive with no else: a new RD variant must be placed either among the three
    // rewriting branches or in the pass-through list below.
    return when (this) {
        is RDWidgetDashboardPanelContent.Backlog -> this.copy(items = items.map { planner: RDUIScheduledItem.Planner ->
            if (planner.entity.id == scheduledItemId && planner is T) {
                // The reified T lets the is-check run at runtime and smart-casts planner to T for
                // update. Every item that matches gets updated, so two items sharing the id both
                // change.
                update(planner)
            } else {
                // A non-matching item is kept as the same instance, but map still builds a new
                // list and copy a new Backlog even when nothing matched; data-class equality still
                // holds in that case.
                planner
            }
        })

        is RDWidgetDashboardPanelContent.TodayHabits -> this.copy(scheduled = scheduled.map { planner: RDUIScheduledItem.Planner ->
            if (planner.entity.id == scheduledItemId && planner is T) {
                // The scheduled and notScheduled lists are scanned independently with the same id
                // and type test.
                update(planner)
            } else {
                planner
            }
        }, notScheduled = notScheduled.map { planner: RDUIScheduledItem.Planner ->
            if (planner.entity.id == scheduledItemId && planner is T) {
                // A planner present in both lists is updated in each, so update can run more than
                // once in one call, once per match.
                update(planner)
            } else {
                planner
            }
        },)

        is RDWidgetDashboardPanelContent.UpcomingKeyPlannerItems -> {
            // Example: with id "a" and items [a as T, b as T, a as another Planner subtype], only
            // the first item is replaced. The third is skipped because the type test fails, not
            // the id test.
            this.copy(plannerItems = plannerItems.map { planner: RDUIScheduledItem.Planner ->
                if (planner.entity.id == scheduledItemId && planner is T) {
                    // The value returned by update takes the old item's position, so list order
                    // and length never change.
                    update(planner)
                } else {
                    // Unmatched items pass through as is; the outer block returns the copy, and
                    // the embedding and configs are carried over.
                    planner
                }
            })
        }

        is RDWidgetDashboardPanelContent.Collection,
        is RDWidgetDashboardPanelContent.Goals,
        is RDWidgetDashboardPanelContent.Tasks,
        is RDWidgetDashboardPanelContent.KPIs,
        is RDWidgetDashboardPanelContent.PinnedItems,
        is RDWidgetDashboardPanelContent.Shortcuts,
        is RDWidgetDashboardPanelContent.Habits,
        is RDWidgetDashboardPanelContent.Trackers,
        is RDWidgetDashboardPanelContent.Notes,
        is RDWidgetDashboardPanelContent.People,
        is RDWidgetDashboardPanelContent.Areas,
        is RDWidgetDashboardPanelContent.Projects,
        is RDWidgetDashboardPanelContent.Activities,
        is RDWidgetDashboardPanelContent.Templates,
        is RDWidgetDashboardPanelContent.Files,
            -> this

    }
}
