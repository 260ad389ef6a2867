package presentation.communication.renderData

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

/**
 * Every branch carries `embedding` over unchanged and converts `configs` the same way. Only the
 * item list differs per variant, and `map` keeps the order of the items.
 */
fun WidgetDashboardPanelContent.toRD(): RDWidgetDashboardPanelContent {
    // This `when` is an expression with no `else`, so it must cover every subtype. A new
    // `WidgetDashboardPanelContent` subtype will not compile until it gets a branch here.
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
    // This `when` is also exhaustive with no `else`. A new `RDWidgetDashboardPanelContent` subtype
    // must be added here, either as a branch or to the pass-through list.
    return when (this) {
        is RDWidgetDashboardPanelContent.Backlog -> this.copy(items = items.map { planner: RDUIScheduledItem.Planner ->
            if (planner.entity.id == scheduledItemId && planner is T) {
                // `update` runs for every element whose id matches, not just the first. Duplicate
                // ids in the list are all replaced.
                update(planner)
            } else {
                // Non-matching items keep the same instance. An empty list stays empty, but `copy`
                // still returns a new panel object.
                planner
            }
        })

        is RDWidgetDashboardPanelContent.TodayHabits -> this.copy(scheduled = scheduled.map { planner: RDUIScheduledItem.Planner ->
            if (planner.entity.id == scheduledItemId && planner is T) {
                // TodayHabits keeps two lists and both are scanned. An id present in both
                // `scheduled` and `notScheduled` is updated in each, and an item never moves
                // between the lists.
                update(planner)
            } else {
                // A matching id whose item is not a `T` is also kept unchanged.
                planner
            }
        }, notScheduled = notScheduled.map { planner: RDUIScheduledItem.Planner ->
            if (planner.entity.id == scheduledItemId && planner is T) {
                // Same rule as for `scheduled`, so either list can hold the target item.
                update(planner)
            } else {
                // `T` is reified, so the `is T` check runs at runtime against the actual element
                // type.
                planner
            }
        },)

        is RDWidgetDashboardPanelContent.UpcomingKeyPlannerItems -> {
            // A copy is returned even when no id matches. Callers cannot use instance identity to
            // tell whether anything changed.
            this.copy(plannerItems = plannerItems.map { planner: RDUIScheduledItem.Planner ->
                if (planner.entity.id == scheduledItemId && planner is T) {
                    // `update` returns a `T`, which is a `RDUIScheduledItem.Planner`, so the list
                    // keeps its element type.
                    update(planner)
                } else {
                    // All other variants return `this` itself, since they hold no planner items to
                    // update.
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
