package org.welvitra.diary.appcore.business.useCase

import business.data.search.toOrganizerFilter
import component.architecture.ErrorResult
import component.architecture.SuccessResult
import component.architecture.UseCaseResult
import component.architecture.useCaseFlow
import data.repository.QuerySpec
import entity.Organizer
import entity.support.Item
import entity.support.TaskStageType
import entity.support.ui.UIGoal
import entity.support.ui.UIHabit
import entity.support.ui.UIScheduledItem
import entity.support.ui.UITask
import entity.support.ui.UITemplate
import entity.support.ui.UITracker
import entity.support.ui.asPlannerItems
import entity.support.ui.toUIGoal
import entity.support.ui.toUIHabit
import entity.support.ui.toUITask
import kotlinx.coroutines.flow.Flow
import operation.planning.GetUpcomingKeyPlannerItems
import org.welvitra.diary.appcore.entity.support.TemplateModel
import org.welvitra.diary.appcore.entity.support.TrackerModel
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.queryUIEntities
import ui.ArchiveFilter
import ui.GoalStateFilterOption
import ui.OrganizerContentSummary

class OrganizerUseCase {

    class GetJournalSection constructor(
        organizer: Item<out Organizer>,
        val repositories: Repositories
    ) : UseCase() {
        /**
         * Type arguments are erased, so this cast only changes the static type and never fails at
         * runtime. It lets callers pass an item of any Organizer subtype.
         */
        @Suppress("UNCHECKED_CAST")
        val organizer: Item<Organizer> = organizer as Item<Organizer>

        class Success(
            val trackers: List<UITracker>,
            val templates: List<UITemplate>
        ) : SuccessResult

        class Error(error: Throwable) : ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> {
            /**
             * Each Throwable raised in the block is turned into an Error result by the first
             * lambda, so both queries fail together.
             */
            return useCaseFlow({ Error(it) }) {
                // Only non-archived trackers are listed. Templates below get no archive filter, so
                // archived ones are included.
                val trackers = repositories.queryUIEntities(
                    TrackerModel,
                    QuerySpec.trackers(
                        organizer = organizer.toOrganizerFilter(),
                        archiveFilter = ArchiveFilter.NonArchivedOnly
                    )
                )
                val templates = repositories.queryUIEntities(
                    TemplateModel,
                    QuerySpec.templates(organizer = organizer.toOrganizerFilter())
                )
                Success(trackers = trackers, templates = templates)
            }
        }
    }

    class GetContentSummary : UseCase() {

        /**
         * Carries no data and marks only that work has begun, unlike Success and Error.
         */
        object Started : UseCaseResult

        class Success(
            val summary: OrganizerContentSummary
        ) : SuccessResult

        class Error(error: Throwable) : ErrorResult(error)

    }

    /** Loads the preview content of the organizer's journey card: upcoming planner items
     *  and the top active tasks, goals and habits. */
    class GetJourneyCardContent(
        organizer: Item<out Organizer>,
        val repositories: Repositories
    ) : UseCase() {
        /**
         * The same erased cast as in GetJournalSection. No check happens here.
         */
        @Suppress("UNCHECKED_CAST")
        val organizer: Item<Organizer> = organizer as Item<Organizer>

        class Success(
            val upcoming: List<UIScheduledItem.Planner>,
            val tasks: List<UITask>,
            val goals: List<UIGoal>,
            val habits: List<UIHabit>
        ) : SuccessResult

        class Error(error: Throwable) : ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> {
            return useCaseFlow({ Error(it) }) {
                // The filter is built once and shared by all four queries, so every list is scoped
                // to the same organizer.
                val organizerFilter = organizer.toOrganizerFilter()

                // 1. Upcoming key planner items.
                val upcoming = GetUpcomingKeyPlannerItems(
                    organizer = organizerFilter,
                    repositories = repositories
                ).run().asPlannerItems

                // 2. Active, non-finalized tasks, top 5.
                val tasks = repositories.tasks.query(
                    QuerySpec.nonFinalizedTasks(
                        stageTypes = listOf(
                            TaskStageType.Single.Started.Active,
                            TaskStageType.Repeatable.Active
                        ),
                        organizer = organizerFilter,
                        sizeLimit = 5L
                    )
                ).map { it.toUITask(repositories = repositories, loadRelations = false) }

                // 3. Active goals, top 5.
                val goals = repositories.goals.query(
                    QuerySpec.goals(
                        organizer = organizerFilter,
                        goalStateFilters = listOf(GoalStateFilterOption.Active),
                        sizeLimit = 5L
                    )
                ).map { it.toUIGoal(repositories = repositories, loadRelations = false) }

                // 4. Unfinished, non-archived habits, top 5.
                val habits = repositories.habits.query(
                    QuerySpec.unfinishedNotArchivedHabits(organizer = organizerFilter)
                ).take(5)
                    .map { it.toUIHabit(repositories = repositories, loadRelations = false) }

                // Tasks and goals are capped by sizeLimit in the query. Habits are fetched in full
                // and cut with take(5) after loading. Any list may be empty. Each of the last
                // three holds at most five items.
                Success(upcoming = upcoming, tasks = tasks, goals = goals, habits = habits)
            }
        }
    }

}
