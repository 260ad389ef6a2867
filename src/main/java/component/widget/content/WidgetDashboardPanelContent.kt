/*
 * Builds the ready-to-show content of a dashboard panel from its stored configuration. A
 * WidgetDashboardPanelConfig is first resolved to PanelConfigs, either directly or by loading the
 * panel embedding it points to. PanelConfigs.getWidgetContent then converts the configs to their
 * UI form, loads the matching items from a repository or an operation, and maps them to UI models.
 * The result is wrapped in the matching WidgetDashboardPanelContent variant. Every load is a
 * suspend call that goes through the one Repositories instance passed down, and panel kinds with
 * no branch produce null.
 */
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
import business.data.search.checkFilter
import business.data.search.toIncludeImplicitCheckTerms
import data.repository.QuerySpec
import entity.Embedding
import entity.Organizable
import entity.support.embedding.PanelConfigs
import entity.support.embedding.toFileManagerView
import entity.support.getDateRange
import entity.support.ui.asPlannerItems
import entity.support.ui.toUI
import entity.support.ui.toUIActivity
import entity.support.ui.toUIArea
import entity.support.ui.toUIEmbeddingNoteItem
import entity.support.ui.toUIGoal
import entity.support.ui.toUIHabit
import entity.support.ui.toUINote
import entity.support.ui.toUIPerson
import entity.support.ui.toUIProject
import entity.support.ui.toUIScheduledItem
import entity.support.ui.toUITask
import entity.support.ui.toUITemplate
import entity.support.ui.toUITracker
import entity.ui.toUI
import operation.dashboard.GetKPIsPanelData
import operation.habit.GetDateHabitReminders
import operation.jiFile.GetFileMangerViewContent
import operation.planning.GetUpcomingKeyPlannerItems
import org.welvitra.diary.appcore.entity.support.PersonModel
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.data.Repositories
import ui.toUI
import utils.NonEmptyList

/**
 * Result of loading one panel: each variant pairs the UI configs with the items for that panel
 * kind, so callers can `when` over the sealed set to pick a renderer.
 */
sealed class WidgetDashboardPanelContent {

    /**
     * UI form of the panel's configs, built once by PanelConfigs.toUI before any items are loaded.
     */
    abstract val configs: UIPanelConfigs

    /**
     * Id of the embedding the content was loaded for, as passed to PanelConfigs.getWidgetContent;
     * null when no id is passed, which is the default in every variant.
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
     * Planner items from the backlog that pass every include term of the filter, capped at
     * maxCount after filtering.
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
     * First part of the pair returned by GetFileMangerViewContent.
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
     * Today's habit reminders, kept in the two groups GetDateHabitReminders returns them in.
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

    /**
     * Filled from PanelConfigs.UpcomingCalendarSessions, not from a config of the same name.
     */
    data class UpcomingKeyPlannerItems(
        override val configs: UIPanelConfigs,
        val plannerItems: List<UIScheduledItem.Planner>,
        override val embedding: String? = null,
    ) : WidgetDashboardPanelContent()
}

/**
 * Resolves a dashboard panel entry to content: Custom delegates to its own panel, while
 * FromEmbeddingParent looks up the embedding by id and returns null if it is missing or is not an
 * Embedding.Panel.
 */
suspend fun WidgetDashboardPanelConfig.getWidgetContent(repositories: Repositories): WidgetDashboardPanelContent? {
    return when (this) {
        is WidgetDashboardPanelConfig.Custom -> panel.getWidgetContent(repositories)
        is WidgetDashboardPanelConfig.FromEmbeddingParent -> {
            (repositories.embeddings.getItem(id) as? Embedding.Panel)?.configs?.let {
                // The embedding id is passed on so the content records which embedding it came
                // from.
                it.getWidgetContent(repositories, id)
            }
        }
    }
}

/**
 * Loads the items for one panel kind, wraps them with the UI configs and the given embedding id,
 * and returns null for kinds without a branch.
 */
suspend fun PanelConfigs.getWidgetContent(
    repositories: Repositories,
    embedding: String? = null
): WidgetDashboardPanelContent? {
    val configs = this
    // Computed before the `when`, so it also runs for kinds that end up returning null.
    val uiConfigs = configs.toUI(repositories)
    return when (configs) {
        is PanelConfigs.Activities -> {
            val spec = QuerySpec.activities(configs.filter, null, configs.maxCount)
            val activities = repositories.activities.query(spec)
                .map { it.toUIActivity(repositories) }
            WidgetDashboardPanelContent.Activities(uiConfigs, activities, embedding)
        }
        is PanelConfigs.Areas -> {
            val spec = QuerySpec.allItems(configs.maxCount)
            val areas = repositories.areas.query(spec)
                .map { it.toUIArea(repositories) }
            WidgetDashboardPanelContent.Areas(uiConfigs, areas, embedding)
        }
        is PanelConfigs.Goals -> {
            // An empty or null state list becomes null, meaning no state restriction. A list such
            // as [A, B] becomes NonEmptyList.of(A, B). The due-date range is used only when
            // hasDueDate is not false, so hasDueDate = false sends a null range and lets the
            // hasDueDate flag alone decide.
            val spec = QuerySpec.goals(configs.filter, null, configs.state?.takeIf { it.isNotEmpty() }
                ?.let { NonEmptyList.of(it.first(), *it.drop(1).toTypedArray()) }, null,
                if (configs.hasDueDate != false) configs.dueDateRange?.getDateRange() else null,
                null, configs.maxCount, configs.hasDueDate)
            val goals = repositories.goals.query(spec)
                .map { it.toUIGoal(repositories, true) }
            WidgetDashboardPanelContent.Goals(uiConfigs, goals, embedding)
        }
        is PanelConfigs.Tasks -> {
            // Same pattern as goals: stages become a NonEmptyList only when there is at least one.
            // The due-date range is dropped when hasDueDate is false.
            val spec = QuerySpec.tasks(
                configs.stage?.takeIf { it.isNotEmpty() }
                    ?.let { NonEmptyList.of(it.first(), *it.drop(1).toTypedArray()) },
                configs.filter,
                if (configs.hasDueDate != false) configs.dueDateRange?.getDateRange() else null,
                null,
                null,
                configs.maxCount,
                null,
                configs.hasDueDate
            )
            val tasks = repositories.tasks.query(spec)
                .map { it.toUITask(repositories, false, false) }
            WidgetDashboardPanelContent.Tasks(uiConfigs, tasks, embedding)
        }
        is PanelConfigs.People -> {
            // PersonModel picks people out of the organizer query.
            val spec = QuerySpec.organizers(PersonModel, configs.filter, null, configs.maxCount)
            val people = repositories.people.query(spec)
                .map { it.toUIPerson(repositories) }
            WidgetDashboardPanelContent.People(uiConfigs, people, embedding)
        }
        is PanelConfigs.Projects -> {
            val spec = QuerySpec.projects(configs.filter, null, null, null, configs.maxCount)
            val projects = repositories.projects.query(spec)
                .map { it.toUIProject(repositories) }
            WidgetDashboardPanelContent.Projects(uiConfigs, projects, embedding)
        }
        is PanelConfigs.Trackers -> {
            val spec = QuerySpec.trackers(configs.filter, null, configs.maxCount)
            val trackers = repositories.trackers.query(spec)
                .map { it.toUITracker(repositories) }
            WidgetDashboardPanelContent.Trackers(uiConfigs, trackers, embedding)
        }
        is PanelConfigs.Habits -> {
            val spec = QuerySpec.allHabits(filter = configs.filter, limit = configs.maxCount)
            val habits = repositories.habits.query(spec)
                .map { it.toUIHabit(repositories) }
            WidgetDashboardPanelContent.Habits(uiConfigs, habits, embedding)
        }
        is PanelConfigs.Templates -> {
            val spec = QuerySpec.templates(configs.filter, configs.maxCount)
            val templates = repositories.templates.query(spec)
                .map { it.toUITemplate(repositories) }
            WidgetDashboardPanelContent.Templates(uiConfigs, templates, embedding)
        }
        is PanelConfigs.Notes -> {
            // Notes take their filter and limit directly, without a separate spec variable.
            val notes = repositories.notes.query(QuerySpec.allNotes(filter = configs.filter, limit = configs.maxCount))
                .map { it.toUINote(repositories) }
            WidgetDashboardPanelContent.Notes(uiConfigs, notes, embedding)
        }
        is PanelConfigs.PinnedItems -> {
            // No query is made: the pinned references stored in the configs are converted one by
            // one, so the order and count follow the configs.
            val pinnedItems = configs.items.map { it.toUI(repositories) }
            WidgetDashboardPanelContent.PinnedItems(uiConfigs, pinnedItems, embedding)
        }
        is PanelConfigs.Files -> {
            // maxCount is widened to Long for the operation. Only the first component of its
            // result is kept.
            val fileContent = GetFileMangerViewContent(
                configs.toFileManagerView(),
                null,
                configs.maxCount.toLong(),
                repositories
            ).run().first
            WidgetDashboardPanelContent.Files(uiConfigs, fileContent, embedding)
        }
        is PanelConfigs.KPIs -> {
            // Only the second component of the operation's result is used as the KPI list.
            val kpis = GetKPIsPanelData(configs, repositories).run().second
            WidgetDashboardPanelContent.KPIs(uiConfigs, kpis, embedding)
        }
        is PanelConfigs.TodayHabits -> {
            // The date is taken at call time, so content loaded just before and after midnight
            // covers different days.
            val todayHabits = GetDateHabitReminders(DateTimeDate.today(), configs.filter, true, repositories).run()
            WidgetDashboardPanelContent.TodayHabits(uiConfigs, todayHabits.scheduled, todayHabits.notScheduled, embedding)
        }
        is PanelConfigs.Shortcuts -> {
            val shortcuts = configs.shortcuts.map { it.toUI(repositories) }
            WidgetDashboardPanelContent.Shortcuts(uiConfigs, shortcuts, embedding)
        }
        is PanelConfigs.Backlog -> {
            // The filter is expanded into include terms. An item is kept only if it is Organizable
            // and passes every term. When there are no terms, all() is true and every item passes.
            // The whole backlog is queried before filtering. Conversion results that are not
            // Planner items are dropped, and the maxCount cap comes last, so fewer items than the
            // cap appear only when too few match.
            val includes = configs.filter.toIncludeImplicitCheckTerms(repositories)
            val backlog = repositories.scheduledItems.query(
                QuerySpec.onDueInEffectBacklogPlannerItems()
            ).filter { scheduledItem ->
                includes.all { (scheduledItem as? Organizable)?.checkFilter(it) == true }
            }.map { it.toUIScheduledItem(repositories, false) }
                .filterIsInstance<UIScheduledItem.Planner>().take(configs.maxCount)
            WidgetDashboardPanelContent.Backlog(uiConfigs, backlog, embedding)
        }
        is PanelConfigs.Collection -> {
            // showArchived picks the archived-items query for the note, otherwise the regular
            // collection query.
            val spec = configs.takeIf { it.showArchived }?.let {
                QuerySpec.archivedCollectionItems(it.noteId)
            } ?: QuerySpec.collectionItems(configs.noteId)
            // Items whose conversion gives null are dropped before the cap, so the cap counts only
            // shown items.
            val items = repositories.embeddings.queryCast<Embedding.CollectionItem>(spec).mapNotNull {
                it.toUIEmbeddingNoteItem(repositories)
            }
            WidgetDashboardPanelContent.Collection(uiConfigs, items.take(configs.maxCount), embedding)
        }
        is PanelConfigs.UpcomingCalendarSessions -> {
            // A null range in the configs is passed as a null date range.
            val upcoming = GetUpcomingKeyPlannerItems(
                configs.filter,
                configs.range?.getDateRange(),
                configs.includeBacklog,
                configs.priority,
                configs.block,
                null,
                repositories
            ).run()
            // The operation's result is reduced to its planner items.
            WidgetDashboardPanelContent.UpcomingKeyPlannerItems(uiConfigs, upcoming.asPlannerItems, embedding)
        }
        // panel types without widget content
        else -> null
    }
}
