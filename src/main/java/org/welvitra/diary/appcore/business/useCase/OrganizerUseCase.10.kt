package org.welvitra.diary.appcore.business.useCase

import business.data.search.OrganizerFilter
import business.data.search.toOrganizerFilter
import component.architecture.ErrorResult
import component.architecture.SuccessResult
import component.architecture.UseCaseResult
import component.architecture.useCaseFlow
import data.repository.QuerySpec
import entity.Organizer
import entity.support.Item
import entity.support.ui.UIEmbedding
import entity.support.ui.UIGoal
import entity.support.ui.UIJIFile
import entity.support.ui.UINote
import entity.support.ui.UIScheduledItem
import entity.support.ui.UITask
import entity.support.ui.getAsPlannerItems
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import operation.embedding.GetEmbeddedQuickAccessesOfParent
import operation.planning.GetNonFinalizedGoals
import operation.planning.GetNonFinalizedTasks
import operation.planning.GetUpcomingKeyPlannerItems
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.getItem
import ui.UIAttachment
import ui.toUI

class OrganizerUseCase {
    //region planner
    class GetPlannerSection(val organizer: Item<Organizer>, val repositories: Repositories) : UseCase() {

        /**
         * Any throwable raised in the block is reported as Error rather than escaping the flow.
         */
        override fun executeAsFlow(): Flow<UseCaseResult> =
                useCaseFlow({ Error(it) }) {
                    // Key planner items use the `or` filter while tasks and goals use `and`, so
                    // the sections may match different items for the same organizer.
                    val key = GetUpcomingKeyPlannerItems(OrganizerFilter.or(organizer), repositories = repositories).run()
                    val tasks = GetNonFinalizedTasks(OrganizerFilter.and(organizer), true, repositories).run()
                    val goals = GetNonFinalizedGoals(OrganizerFilter.and(organizer), repositories).run()
                    Success(
                            plannerItems = key.getAsPlannerItems(),
                            activeTasks = tasks.inProgress,
                            todoTasks = tasks.toDo,
                            pendingTasks = tasks.pending,
                            ideaTasks = tasks.ideas,
                            activeGoals = goals.active,
                            inactiveGoals = goals.inactive
                    )
                }

        /**
         * Each task and goal group is passed through as returned by the planning operations.
         */
        class Success(
                val plannerItems: List<UIScheduledItem.Planner>,
                val activeTasks: List<UITask>,
                val todoTasks: List<UITask>,
                val pendingTasks: List<UITask>,
                val ideaTasks: List<UITask>,
                val activeGoals: List<UIGoal>,
                val inactiveGoals: List<UIGoal>
        ) : SuccessResult

        class Error(error: Throwable) : ErrorResult(error)

    }

    //endregion
    //region quickAccess section
    class GetQuickAccessSection(val organizer: Item<Organizer>, val repositories: Repositories) : UseCase() {
        override fun executeAsFlow(): Flow<UseCaseResult> =
                useCaseFlow({ Error(it) }) {
                    // If the organizer cannot be loaded, the block ends with null instead of a
                    // Success, and none of the lookups or queries below run.
                    val item = repositories.getItem(organizer) ?: return@useCaseFlow null
                    val attachments = item.attachments.toUI(repositories)
                    val pinnedItems = GetEmbeddedQuickAccessesOfParent(organizer, repositories).runForUI()
                    val noteList = repositories.notes.query(QuerySpec.allNotes(organizer.toOrganizerFilter(), null, false))
                    // convert the entities to their UI form in parallel
                    val notes = coroutineScope {
                        // awaitAll keeps the query order in the result; if any conversion throws,
                        // the other conversions are cancelled and the throwable reaches the Error
                        // mapping.
                        noteList.map { async { it.toUI(repositories) } }.awaitAll()
                    }
                    val fileList = repositories.jiFiles.query(QuerySpec.jIFilesOfOrganizer(organizer.toOrganizerFilter()))
                    // Files are queried and converted only after all notes are done, so the two
                    // batches never run together.
                    val files = coroutineScope {
                        fileList.map { async { it.toUI(repositories) } }.awaitAll()
                    }

                    Success(
                            pinnedItems = pinnedItems,
                            attachments = attachments,
                            notes = notes,
                            files = files
                    )

                }

        class Success(
                val pinnedItems: List<UIEmbedding.QuickAccess>,
                val attachments: List<UIAttachment>,
                val notes: List<UINote>,
                val files: List<UIJIFile>
        ) : SuccessResult

        class Error(error: Throwable) : ErrorResult(error)


    }

    //endregion
}
