/*
 * Builds the suggestion lists for an organize view and reports progress as a flow of results. Each
 * run first emits Started, then loads the areas, works out the new selection from the items to
 * add, the items to remove and the previous selection, and gathers the children of the selected
 * items, recently used organizers and, when asked for, active tasks, goals and habits. These
 * sources are merged into one suggestion list per model and marked as selected or not. Unless a
 * refresh is asked for, the lists are then put back into the previous suggestions' order, turned
 * into UI items and emitted as Success. A failure ends the flow with Error, and every result
 * carries the id of the run that made it.
 */
package org.welvitra.diary.appcore.business.useCase

import component.architecture.ErrorResult
import component.architecture.SuccessResult
import component.architecture.UseCaseResult
import component.architecture.catchToError

import data.CachedRepositories
import data.repository.QuerySpec

import entity.Activity
import entity.Area
import entity.Goal
import entity.Habit
import entity.Label
import entity.Organizable
import entity.Organizer
import entity.Person
import entity.Place
import entity.Project
import entity.Task
import entity.Tracker
import entity.support.Item
import entity.support.TaskStageType
import entity.support.type
import entity.support.toItem
import entity.support.objective.isActive
import entity.support.ui.UIActivity
import entity.support.ui.UIArea
import entity.support.ui.UIGoal
import entity.support.ui.UIHabit
import entity.support.ui.UILabel
import entity.support.ui.UIOrganizer
import entity.support.ui.UIPerson
import entity.support.ui.UIPlace
import entity.support.ui.UIProject
import entity.support.ui.UITask
import entity.support.ui.UITracker
import entity.support.ui.item
import entity.support.ui.toUIOrganizer

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import org.welvitra.diary.appcore.entity.habit.HabitState
import org.welvitra.diary.appcore.entity.support.ActivityModel
import org.welvitra.diary.appcore.entity.support.AreaModel
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.GoalModel
import org.welvitra.diary.appcore.entity.support.HabitModel
import org.welvitra.diary.appcore.entity.support.LabelModel
import org.welvitra.diary.appcore.entity.support.PersonModel
import org.welvitra.diary.appcore.entity.support.PlaceModel
import org.welvitra.diary.appcore.entity.support.ProjectModel
import org.welvitra.diary.appcore.entity.support.TaskModel
import org.welvitra.diary.appcore.entity.support.TrackerModel
import org.welvitra.diary.appcore.entity.support.isAreaOrJourney
import org.welvitra.diary.appcore.entity.support.isUniversalOrganizer
import org.welvitra.diary.core.component.architecture.Event
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.getItem
import org.welvitra.diary.core.data.repository.SortOption
import org.welvitra.diary.core.extensionFunction.contains
import org.welvitra.diary.core.extensionFunction.model

import ui.GoalStateFilterOption
import ui.OrganizeSuggestion
import ui.OrganizeSuggestions
import ui.TaskStageFilterOption
import ui.UIOrganizeSuggestions
import ui.selectedItems
import ui.sortedAccordingTo
import ui.toUIOrganizeSelections

import utils.containId

/**
 * Holds no state of its own and only scopes the nested use case and its result types.
 */
class OrganizeUseCase {

    /**
     * Takes one request for new suggestions. The reuse flags let areas and recently used
     * organizers come from currentSuggestions instead of the repositories, and models limits which
     * suggestion lists get filled.
     */
    class LoadOrganizeViewSuggestions(
        val toAddToSelected: List<Item<Organizer>>,
        val toRemoveFromSelected: List<Item<Organizer>> = emptyList(),
        val alsoAddParents: Boolean,

        val models: List<EntityModel<out Organizer>>,
        val exclusions: List<Item<Organizer>>,
        val currentSuggestions: OrganizeSuggestions?,
        val recentlyUsedLimit: Long,
        val refreshOrder: Boolean = false,

        val repositories: Repositories,
        val event: Event?,
        val loadObjectivesAndHabits: Boolean = false,
        val reuseRecentlyUsed: Boolean = false,
        val reuseAreas: Boolean = false,
        val cachedRecentlyUsedHasMore: Boolean = false,
    ) : UseCase() {
        companion object {
            /**
             * One counter is shared by every instance, and its atomic increment gives distinct ids
             * even when instances are built on different threads.
             */
            private val nextInvocationId = java.util.concurrent.atomic.AtomicLong(0)
        }

        /**
         * Set once at construction, starting at 1, so a later instance always has a larger id;
         * Started, Success and Error all carry it.
         */
        val invocationId: Long = nextInvocationId.incrementAndGet()

        /**
         * A single cache wraps the repositories for this instance, so every load in one run reads
         * through the same CachedRepositories.
         */
        private val cachedRepositories = CachedRepositories(repositories,true)

        override fun executeAsFlow(): Flow<UseCaseResult> {
            // Started is emitted before any loading begins, and anything thrown after that is
            // turned into Error with the same invocationId by catchToError.
            return flow<UseCaseResult> {
                emit(
                    Started(
                        toAddToSelected,
                        toRemoveFromSelected,
                        currentSuggestions,
                        recentlyUsedLimit,
                        event,
                        loadObjectivesAndHabits,
                        invocationId
                    )
                )
                // The selection has to be resolved before findSuggestions, which marks entries as
                // selected and looks up the children of the selected items.
                val areas = loadAreas()
                val selected = loadSelectedItems(toAddToSelected, toRemoveFromSelected, currentSuggestions)
                val (suggestions, recentlyUsedHasMore) = findSuggestions(areas, selected, exclusions, refreshOrder)
                val success = Success(
                    suggestions,
                    toAddToSelected,
                    toRemoveFromSelected,
                    previousSuggestions = currentSuggestions,
                    recentlyUsedLimit = recentlyUsedLimit,
                    recentlyUsedHasMore = recentlyUsedHasMore,
                    event,
                    loadObjectivesAndHabits,
                    invocationId = invocationId
                )
                emit(success)
            }.catchToError {
                Error(it, invocationId)
            }
        }

        private suspend fun loadAreas(): List<Area> {
            // Areas are reused only when the flag is set and previous suggestions exist; otherwise
            // every area is queried, sorted by order.
            return if (reuseAreas && currentSuggestions != null) {
                currentSuggestions.areas.map { it.entity }
            } else {
                cachedRepositories.areas.query(QuerySpec.allItems(sortBy = SortOption.order()))
            }
        }

        private suspend fun loadRecentlyUsed(): Pair<List<Organizer>, Boolean> {
            return if (reuseRecentlyUsed && currentSuggestions != null) {
                // When reusing, the has-more flag comes from the constructor argument, not from
                // currentSuggestions.
                currentSuggestions.recentlyUsedOrganizers to cachedRecentlyUsedHasMore
            } else {
                // Otherwise the recent universal organizers are fetched, capped by
                // recentlyUsedLimit, together with the flag that ends up in
                // Success.recentlyUsedHasMore.
                operation.aiding.GetRecentUsedOrganizersOperation(cachedRepositories).runForUniversalOrganizers(
                    recentlyUsedLimit
                )
            }
        }

        private suspend fun findSuggestions(
            areas: List<Area>,
            selected: List<UIOrganizer<Organizer>>,
            exclusions: List<Item<Organizer>>,
            refreshOrder: Boolean
        ): Pair<UIOrganizeSuggestions, Boolean> {
            // Looks up the children of the selected items once and splits them by type below, so
            // each model list can offer them.
            val childrenOfSelected = findChildrenOfSelectedItems(selected)
            val (recentlyUsed, hasMore) = loadRecentlyUsed()
            val tasks = loadTasksIfAllowed()
            val goals = loadGoalsIfAllowed()
            val habits = loadHabitsIfAllowed()

            // Each call gets the already selected entities first, then the other sources in order.
            // Areas draw only on the loaded areas, trackers have no recent list, and tasks, goals
            // and habits use filtered children plus the loaded objectives. The arguments must stay
            // in the positional order of the OrganizeSuggestions constructor.
            val suggestions =
                OrganizeSuggestions(
                    buildOrganizerSuggestions(
                        AreaModel,
                        selected,
                        selected.filterIsInstance<UIArea>().map { it.entity },
                        areas
                    ),
                    buildOrganizerSuggestions(
                        ProjectModel,
                        selected,
                        selected.filterIsInstance<UIProject>().map { it.entity },
                        childrenOfSelected.filterIsInstance<Project>(),
                        recentlyUsed.filterIsInstance<Project>()
                    ),
                    buildOrganizerSuggestions(
                        ActivityModel,
                        selected,
                        selected.filterIsInstance<UIActivity>().map { it.entity },
                        childrenOfSelected.filterIsInstance<Activity>(),
                        recentlyUsed.filterIsInstance<Activity>()
                    ),
                    buildOrganizerSuggestions(
                        LabelModel,
                        selected,
                        selected.filterIsInstance<UILabel>().map { it.entity },
                        childrenOfSelected.filterIsInstance<Label>(),
                        recentlyUsed.filterIsInstance<Label>()
                    ),
                    buildOrganizerSuggestions(
                        PersonModel,
                        selected,
                        selected.filterIsInstance<UIPerson>().map { it.entity },
                        childrenOfSelected.filterIsInstance<Person>(),
                        recentlyUsed.filterIsInstance<Person>()
                    ),
                    buildOrganizerSuggestions(
                        PlaceModel,
                        selected,
                        selected.filterIsInstance<UIPlace>().map { it.entity },
                        childrenOfSelected.filterIsInstance<Place>(),
                        recentlyUsed.filterIsInstance<Place>()
                    ),
                    buildOrganizerSuggestions(
                        TaskModel,
                        selected,
                        selected.filterIsInstance<UITask>().map { it.entity },
                        activeTaskChildren(childrenOfSelected),
                        tasks
                    ),
                    buildOrganizerSuggestions(
                        GoalModel,
                        selected,
                        selected.filterIsInstance<UIGoal>().map { it.entity },
                        activeGoalChildren(childrenOfSelected),
                        goals
                    ),
                    buildOrganizerSuggestions(
                        HabitModel,
                        selected,
                        selected.filterIsInstance<UIHabit>().map { it.entity },
                        ongoingHabitChildren(childrenOfSelected),
                        habits
                    ),
                    buildOrganizerSuggestions(
                        TrackerModel,
                        selected,
                        selected.filterIsInstance<UITracker>().map { it.entity },
                        childrenOfSelected.filterIsInstance<Tracker>()
                    ),
                    selected.mapNotNull {
                        // Selected entities whose model is not a universal organizer are also
                        // collected into their own list.
                        if (it.entity.model().isUniversalOrganizer()) null else it.entity
                    },
                    recentlyUsed
                )

            return suggestions
                .run {
                    // With refreshOrder the freshly built order is kept. Otherwise the lists are
                    // sorted to follow currentSuggestions, given whether the toggled items include
                    // an area and whether they include an area or journey.
                    if (refreshOrder) {
                        this
                    } else {
                        if (this@LoadOrganizeViewSuggestions.currentSuggestions != null)
                            this.sortedAccordingTo(
                                this@LoadOrganizeViewSuggestions.currentSuggestions,
                                (toAddToSelected + toRemoveFromSelected).contains { it.model == AreaModel },
                                (toAddToSelected + toRemoveFromSelected).contains { it.model.isAreaOrJourney() }
                            )
                        else this
                    }
                }
                .toUIOrganizeSelections(cachedRepositories) to hasMore
        }

        /**
         * Loads tasks only when objectives are requested and TaskModel is in models, and the query
         * keeps non-finalized tasks in the Active stage filter.
         */
        private suspend fun loadTasksIfAllowed(): List<Task> {
            return if (loadObjectivesAndHabits && models.contains(TaskModel)) {
                cachedRepositories.tasks.query(QuerySpec.nonFinalizedTasks(stage = listOf(TaskStageFilterOption.Active)))
            } else {
                emptyList()
            }
        }

        private suspend fun loadGoalsIfAllowed(): List<Goal> {
            // Goals are loaded under the same two conditions and only in the Active state filter.
            return if (loadObjectivesAndHabits && models.contains(GoalModel)) {
                cachedRepositories.goals.query(QuerySpec.goals(filterStates = listOf(GoalStateFilterOption.Active)))
            } else emptyList()
        }

        private suspend fun loadHabitsIfAllowed(): List<Habit> {
            // Habits are loaded under the same two conditions, using the unfinished, not archived
            // query.
            return if (loadObjectivesAndHabits && models.contains(HabitModel)) {
                cachedRepositories.habits.query(QuerySpec.unfinishedNotArchivedHabits(null))
            } else emptyList()
        }

        /**
         * Children come from the hierarchy without a stage filter, so those outside
         * TaskStageType.activeStages are dropped here.
         */
        private fun activeTaskChildren(children: List<Organizer>): List<Task> {
            return children
                .filterIsInstance<Task>()
                .filter { TaskStageType.activeStages().contains(it.stage.type) }
        }

        /**
         * Only goal children whose state is active are kept.
         */
        private fun activeGoalChildren(children: List<Organizer>): List<Goal> {
            return children
                .filterIsInstance<Goal>()
                .filter { it.state.isActive() }
        }

        /**
         * A habit child is kept only if it is ongoing and not archived.
         */
        private fun ongoingHabitChildren(children: List<Organizer>): List<Habit> {
            return children
                .filterIsInstance<Habit>()
                .filter { it.state is HabitState.OnGoing && !it.archived }
        }

        /**
         * Lists are joined in argument order, and distinct keeps the first occurrence, so position
         * follows the earliest source. For example, if project P is selected and also recently
         * used, it appears once, at its place among the selected ones, with selected set to true.
         * Ids in exclusions are dropped. A model missing from models yields an empty list even if
         * items of that model are selected.
         */
        private fun <T : Organizer> buildOrganizerSuggestions(
            model: EntityModel<T>,
            selected: List<UIOrganizer<Organizer>>,
            vararg suggestions: List<T>
        ): List<OrganizeSuggestion<T>> {
            return if (models.contains(model))
                suggestions
                    .flatMap { it }
                    .distinct()
                    .filter { !exclusions.containId(it.id) }
                    .map { OrganizeSuggestion(it, selected.containId(it.id)) }
            else emptyList()
        }

        private suspend fun findChildrenOfSelectedItems(selected: List<UIOrganizer<Organizer>>): List<Organizer> {
            return selected.map {
                // Each selected item is expanded two levels down. The lists are then flattened,
                // and distinct removes a child that was reached from more than one selected item.
                val op = operation.organizing.GetAllChildrenOfOrganizerOperation(it.item, cachedRepositories)
                op.run(numberOfLevel = 2, false)
            }.flatten().distinct()
        }

        /**
         * An item that is both in toAddToSelected and in toRemoveFromSelected ends up in neither
         * list and so is not selected. A previously selected item that is in toRemoveFromSelected
         * is dropped.
         */
        private suspend fun loadSelectedItems(
            toAddToSelected: List<Item<Organizer>>,
            toRemoveFromSelected: List<Item<Organizer>>,
            currentSuggestions: OrganizeSuggestions?
        ): List<UIOrganizer<Organizer>> {
            //add organizers that need to be toggled first
            // then add previous selected
            return (toAddToSelected - toRemoveFromSelected)
                .let { toToggle ->
                    (currentSuggestions?.selectedItems.orEmpty() - toRemoveFromSelected - toAddToSelected)
                        .let {
                            toToggle to it
                        }
                }.let {
                    val (toToggle, previouslySelected) = it
                    mutableListOf<List<UIOrganizer<Organizer>>>().apply {
                        toToggle.forEach {
                            if (alsoAddParents) {
                                // With alsoAddParents, each added item becomes itself plus its
                                // ancestors from findAncestorsFor.
                                findAncestorsFor(it).mapNotNull { it.toUIOrganizer(cachedRepositories) as UIOrganizer<Organizer> }
                            } else {
                                // Otherwise only the item itself is used, and an id the
                                // repositories cannot resolve adds nothing.
                                listOfNotNull(
                                    cachedRepositories.getItem(it)?.toUIOrganizer(cachedRepositories) as UIOrganizer<Organizer>?
                                )
                            }.let {
                                this += it
                            }
                        }
                        // Previously selected ids are resolved again from the repositories, and
                        // ids that no longer resolve are skipped. distinctBy keeps the first copy
                        // of each id, so the added items and their ancestors keep their place
                        // ahead of older selections.
                        previouslySelected.forEach {
                            this += listOfNotNull(cachedRepositories.getItem(it)?.toUIOrganizer(cachedRepositories) as UIOrganizer<Organizer>?)
                        }
                    }
                }.flatten().distinctBy { it.id }
        }

        /**
         * Walks up the hierarchy through remainingLevel recursive steps. With the default 3, the
         * calls go 3 to 2 to 1 to 0, so up to three ancestor levels are collected. A call at 0
         * returns just its own organizer, and an id that cannot be resolved returns an empty list.
         */
        private suspend fun findAncestorsFor(item: Item<Organizer>, remainingLevel: Int = 3): List<Organizer> {
            val organizer = cachedRepositories.getItem(item) ?: return emptyList()
            if (remainingLevel == 0) return listOf(organizer)
            // when takes the first matching type, so the Organizable branch only applies to
            // organizers that none of the branches above it match.
            return when (organizer) {
                is Project -> {
                    (organizer.areas.map {
                        it.toItem(AreaModel)
                    } + organizer.parents)
                }
                is Activity -> {
                    (organizer.areas.map {
                        it.toItem(AreaModel)
                    } + organizer.parents)
                }
                is Label.Global -> {
                    (organizer.areas.map {
                        it.toItem(AreaModel)
                    } + organizer.labels.map {
                        it.toItem(LabelModel)
                    })
                }
                is Label.Private -> {
                    // A private label has a single parent and nothing else.
                    listOf(organizer.parent)
                }
                is Person -> {
                    (organizer.areas.map {
                        it.toItem(AreaModel)
                    } + organizer.labels.map {
                        it.toItem(LabelModel)
                    })
                }
                is Place -> {
                    (organizer.areas.map { it.toItem(AreaModel) } + organizer.labels.map {
                        it.toItem(
                            LabelModel
                        )
                    })
                }
                is Organizable -> {
                    organizer.organizers
                }
                else -> emptyList()
            }.let {
                // List subtraction removes every entry that appears in the organizer's
                // autoAddExclusions before recursing.
                it - organizer.autoAddExclusions //remove auto add exclusions
            }
                .let { parents ->
                    parents.map {
                        // Each call for a parent returns that parent first, followed by its own
                        // non-archived ancestors.
                        findAncestorsFor(it, remainingLevel = remainingLevel - 1)
                    }

                }.let {
                    // The organizer itself comes first and is never dropped for being archived;
                    // the archive filter only applies to the lists returned for its parents. An
                    // archived parent is removed, but its non-archived ancestors from deeper
                    // levels are kept.
                    mutableListOf<Organizer>(organizer).apply {
                        it.forEach {
                            //remove archived
                            this += it.filter { !it.archived }
                        }
                    }
                }.distinctBy { it.id }
        }

        /**
         * Emitted before any loading and repeats the request's inputs, so a consumer can match it
         * to the later Success or Error by invocationId.
         */
        class Started(
            val toAddToSelected: List<Item<Organizer>>,
            val toRemoveFromSelected: List<Item<Organizer>>,
            val currentSuggestions: OrganizeSuggestions?,
            val recentlyUsedLimit: Long,
            val event: Event?,
            val loadObjectivesAndHabits: Boolean = false,
            val invocationId: Long = -1,
        ) : UseCaseResult

        /**
         * Carries the UI suggestions together with the request inputs, the suggestions they
         * replaced and whether more recently used organizers exist beyond the limit.
         */
        class Success(
            val suggestions: UIOrganizeSuggestions,
            val toAddToSelected: List<Item<Organizer>>,
            val toRemoveFromSelected: List<Item<Organizer>>,
            val previousSuggestions: OrganizeSuggestions?,
            val recentlyUsedLimit: Long,
            val recentlyUsedHasMore: Boolean,
            val event: Event?,
            val loadedObjectivesAndHabits: Boolean = false,
            val invocationId: Long = -1,
        ) : SuccessResult

        /**
         * Wraps the thrown failure together with the id of the run it came from.
         */
        class Error(error: Throwable, val invocationId: Long = -1) : ErrorResult(error)


    }
}
