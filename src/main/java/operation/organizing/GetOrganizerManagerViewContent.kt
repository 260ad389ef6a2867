/*
 * Builds the list content for the organizer manager screen, either from a text search over the
 * entity index or from a direct query to the repository for the view's organizer type. run picks
 * the path: any non-blank normalized search text, or a due-date-sorted task view with no due-date
 * filters, goes through the entity index; everything else is queried per type. Both paths convert
 * the fetched entities to UI models, then set hasMore by checking whether the raw result count
 * reached limit. Only the query path can mark the result as reorderable.
 */
package operation.organizing

import business.data.search.SearchSpec
import business.data.search.toSearchQuerySpec

import data.repository.QuerySpec

import entity.Objective
import entity.Organizer
import entity.support.TaskStageType
import entity.support.ui.UIOrganizer
import entity.support.ui.toUI
import entity.support.ui.toUIObjective
import entity.support.ui.toUIOrganizer

import org.welvitra.diary.appcore.entity.support.ActivityModel
import org.welvitra.diary.appcore.entity.support.AreaModel
import org.welvitra.diary.appcore.entity.support.PersonModel
import org.welvitra.diary.appcore.entity.support.PlaceModel
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.forModel
import org.welvitra.diary.core.data.repository.SortOption
import org.welvitra.diary.core.extensionFunction.contains
import org.welvitra.diary.core.operation.Operation

import ui.ArchiveFilter
import ui.ObjectiveSort
import ui.OrganizerManagerContent
import ui.OrganizerManagerView
import ui.TaskStageFilterOption
import ui.model
import ui.getStageTypes

import utils.NonEmptyList
import utils.normalized
import utils.takeUnlessEmpty

/**
 * limit is the page size for every query, and also the threshold for hasMore, so a result of
 * exactly limit rows is reported as possibly having more.
 */
class GetOrganizerManagerViewContent(val view: OrganizerManagerView, val textSearch: String = "", val limit: Long, val repositories: Repositories) : Operation {
    /**
     * The search text is normalized once here, so the index path searches with the normalized key
     * and not the raw input.
     */
    suspend fun run(objectiveWithQuickAccess: Boolean = false): OrganizerManagerContent {
        val textSearchNormalized = textSearch.normalized()
        return if (textSearchNormalized != "") {
            fromEntityIndex(textSearchNormalized, objectiveWithQuickAccess)
        } else {
            // Tasks sorted by due date without due date filters are served from the entity index
            if ((view is OrganizerManagerView.Tasks && view.sort == ObjectiveSort.ByDueDate && view.hasDueDate == null && view.dueDateRange == null )) {
                // This branch passes the normalized text, which is empty here, so the index query
                // filters only by the view's organizer, archive and task settings.
                fromEntityIndex(textSearchNormalized, objectiveWithQuickAccess)
            } else {
                fromQuery(view, objectiveWithQuickAccess)
            }
        }
    }

    /**
     * Resolves each index hit back to its full entity through the repository for that entity's
     * model, so search results keep the index order.
     */
    private suspend fun fromEntityIndex(textSearch: String, objectiveWithQuickAccess: Boolean): OrganizerManagerContent {
        val organizerFilter = view.organizerFilter
        val spec = SearchSpec.Organizer(
                searchKey = textSearch,
                organizers = organizerFilter,
                types = listOf(view.model),
                archiveFilter = view.archiveFilter ?: ArchiveFilter.All,
                objectiveStartingRange = (view as? OrganizerManagerView.Tasks)?.startingRange,
                objectiveFinalizingRange = (view as? OrganizerManagerView.Tasks)?.finalizeRange,
                objectiveDueRange = (view as? OrganizerManagerView.Tasks)?.dueDateRange,
                objectiveSort = (view as? OrganizerManagerView.Tasks)?.sort ?: ObjectiveSort.Default,
                taskStages = (view as? OrganizerManagerView.Tasks)?.stageFilter?.takeUnlessEmpty()?.flatMap { it.getStageTypes() }?.let { stageTypes ->
                    if (stageTypes.isEmpty()) throw IllegalArgumentException("List is empty")
                    // Filter options expand to stage types, for example two options giving [A, B,
                    // C] become NonEmptyList.of(A, B, C); options that expand to nothing make the
                    // empty check above throw.
                    NonEmptyList.of(stageTypes.first(), *stageTypes.drop(1).toTypedArray())
                }
        )
        val query = spec.toSearchQuerySpec(limit, repositories)
        val entityIndexes = repositories.entityIndexes.query(query)
        // Index entries whose entity no longer loads are dropped, and objectives are converted
        // separately so the quick-access flag reaches them.
        val contents = entityIndexes.mapNotNull { index ->
            repositories.forModel(index.entityModel)
                    .getItem(index.entityId)
                    ?.let {
                        if (it is Objective) {
                            it.toUIObjective(repositories, false, objectiveWithQuickAccess)
                        } else {
                            it.toUI(repositories)
                        }
                    }
        }
        // This counts index rows, not resolved items, so a full page of rows reports hasMore even
        // if some items were dropped.
        val hasMore = entityIndexes.size == limit.toInt()
        // Index results can never be reordered by the user.
        val isSortable = false
        return OrganizerManagerContent(view.model, contents as List<UIOrganizer<Organizer>>, canReorder = isSortable, hasMore = hasMore)
    }



    /**
     * Each view type builds its own QuerySpec, and the Areas query passes null for the organizer
     * filter.
     */
    private suspend fun fromQuery(view: OrganizerManagerView, objectiveWithQuickAccess: Boolean): OrganizerManagerContent {
        val organizers = when (view) {
            is OrganizerManagerView.Areas -> repositories.areas.query(QuerySpec.organizers(AreaModel, null, view.archiveFilter, limit))
            is OrganizerManagerView.People -> repositories.people.query(QuerySpec.organizers(PersonModel, view.organizerFilter, view.archiveFilter, limit))
            is OrganizerManagerView.Activities -> repositories.activities.query(QuerySpec.organizers(ActivityModel, view.organizerFilter, view.archiveFilter, limit))
            is OrganizerManagerView.Places -> repositories.places.query(QuerySpec.organizers(PlaceModel, view.organizerFilter, view.archiveFilter, limit))
            is OrganizerManagerView.Labels -> repositories.labels.query(QuerySpec.labels(view.organizerFilter, view.archiveFilter, labelTypeFilter = view.labelTypeFilter, limit = limit))
            is OrganizerManagerView.Trackers -> repositories.trackers.query(QuerySpec.trackers(view.organizerFilter, view.archiveFilter, limit = limit))
            is OrganizerManagerView.Projects -> repositories.projects.query(QuerySpec.projects(view.organizerFilter, view.archiveFilter, startingRange = view.startingRange, isEnded = view.isEnded, limit = limit))
            is OrganizerManagerView.Goals -> {
                repositories.goals.query(QuerySpec.goals(view.organizerFilter, view.stateFilter, goalTypeFilter = view.typeFilter, dueDateRange = view.dueDateRange, startingRange = view.startingRange, limit = limit))
            }
            is OrganizerManagerView.Habits -> repositories.habits.query(QuerySpec.allHabits(view.organizerFilter, view.stateFilter, view.archiveFilter, limit))
            is OrganizerManagerView.Tasks -> {
                val sort = view.sort
                // Unlike the index path, an empty stage expansion becomes null here rather than
                // throwing, so no stage restriction is applied.
                val stageTypes: NonEmptyList<TaskStageType>? = view.stageFilter?.flatMap { it.getStageTypes() }?.takeIf { it.isNotEmpty() }?.let {
                    NonEmptyList.of(it.first(), *it.drop(1).toTypedArray())
                }
                val order: SortOption = when (sort) {
                    ObjectiveSort.Default -> {
                        // When Finalized is among the selected options, the order is by
                        // state_finalizedAt with the flag true; otherwise the stored order is
                        // used.
                        if (view.stageFilter.orEmpty().contains { it == TaskStageFilterOption.Finalized }) {
                            SortOption(listOf("state_finalizedAt"), listOf(true))
                        } else {
                            SortOption.order()
                        }
                    }
                    ObjectiveSort.ByDueDate -> SortOption.ascending("dueDate")
                }
                val query = QuerySpec.tasks(stageTypes, view.organizerFilter, view.dueDateRange, view.startingRange, view.finalizeRange, limit, order, hasDueDate = view.hasDueDate)
                repositories.tasks.query(query)

            }
        }

        // Entities whose UI conversion returns null are left out, but hasMore below still counts
        // the raw results.
        val contents = organizers.mapNotNull { it.toUIOrganizer(repositories, objectiveWithQuickAccess) }
        // For tasks, reordering is allowed only with exactly one stage option that is not
        // Finalized: [Finalized] gives false, and two options give false.
        val sorted = when (view) {
            is OrganizerManagerView.Tasks -> (view.stageFilter.orEmpty().size == 1 && view.stageFilter?.first() != TaskStageFilterOption.Finalized)
            is OrganizerManagerView.Areas, is OrganizerManagerView.Habits, is OrganizerManagerView.Activities, is OrganizerManagerView.Trackers, is OrganizerManagerView.Projects, is OrganizerManagerView.Goals -> true
            is OrganizerManagerView.People, is OrganizerManagerView.Places, is OrganizerManagerView.Labels -> false
        }
        val isSortable = sorted
        val hasMore = organizers.size == limit.toInt()
        return OrganizerManagerContent(view.model, contents as List<UIOrganizer<Organizer>>, isSortable, hasMore)
    }
}
