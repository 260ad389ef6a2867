package business.useCase

import business.data.search.OrganizerFilter

import component.architecture.ErrorResult
import component.architecture.SuccessResult
import component.architecture.UseCaseResult
import component.architecture.useCaseFlow

import data.repository.QuerySpec

import entity.Embedding
import entity.Goal
import entity.Objective
import entity.Relationship
import entity.Snapshot
import entity.Task
import entity.getCurrentRange
import entity.entityData.EmbeddingData
import entity.support.Item
import entity.support.RichContent
import entity.support.SnapshotRange
import entity.support.TimeSpent
import entity.support.join
import entity.support.objective.currentSnapshotRange
import entity.support.ui.UICalendarSessionInfo
import entity.support.ui.UIRelationship
import entity.support.ui.UIScheduledItem
import entity.support.ui.UISnapshot
import entity.support.ui.UITask
import entity.support.ui.timeSpentOrEmpty
import entity.support.ui.toUIDraft
import entity.support.ui.toUIRelationshipMention
import entity.support.ui.toUISnapshotObjective
import entity.support.ui.toUITask

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow

import operation.embedding.SaveEmbedding
import operation.goal.FinalizeRangeOfRepeatableObjective
import operation.scheduledItem.GetPersistedDirectAndIndirectPlannerItemsOfOrganizer
import operation.snapshot.GetSnapshotsOfParent
import operation.sync.ProcessAutoRepeatingObjectivesStartAndFinalization
import operation.timer.GetTimeSpentForPlannerItems

import org.welvitra.diary.appcore.component.factory.EmbeddingFactory
import org.welvitra.diary.appcore.entity.support.GoalModel
import org.welvitra.diary.appcore.entity.support.toEntity
import org.welvitra.diary.core.business.useCase.notifyDatabaseChanged
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.getItem

/**
 * Groups the objective use cases as nested classes; each one runs its work inside useCaseFlow,
 * passing its own Error constructor, and emits its own Success type.
 */
class ObjectiveUseCase {

    /**
     * When detailed is false, only counts and total time are gathered, and the UI lists in Success
     * are left null; when true, the UI lists are also built.
     */
    class LoadMetadata constructor(
            val objective: Item<Objective>,
            val detailed: Boolean,
            val repositories: Repositories
    ): UseCase() {
        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow(::Error) {
            // Either branch counts every direct and indirect planner item as a session. The
            // detailed branch sums each UI item's timeSpentOrEmpty. The other branch looks up time
            // by item id and joins the map's values, so three items give sessionsCount 3 and one
            // summed TimeSpent.
            val (plannerItems, sessionsCount, timeSpent) = if (detailed) {
                val plannerItems = GetPersistedDirectAndIndirectPlannerItemsOfOrganizer(objective, repositories).runUI(null)
                Triple(plannerItems, plannerItems.size, (plannerItems.map { it.timeSpentOrEmpty }).join())
            } else {
                val plannerItems = GetPersistedDirectAndIndirectPlannerItemsOfOrganizer(objective, repositories).run(null)
                Triple(null, plannerItems.size, GetTimeSpentForPlannerItems(plannerItems.map { it.id }, repositories).run().values.toList().join())
            }

            // Draft sessions exist only when detailed and the stored organizer is a Task; a
            // missing item fails the is-check and gives null.
            val draftSessions = if (!detailed) null else {
                val organizer = repositories.getItem(objective)
                if (organizer is Task) {
                    // The drafts are converted concurrently; awaitAll returns them in the original
                    // list order, and coroutineScope waits for every conversion before going on.
                    coroutineScope { organizer.draftSessions.map {
                        async {  it.toUIDraft(repositories) }
                    }.awaitAll() }
                } else null
            }

            // Only goals have child tasks here; any other model yields an empty list and 0, not
            // null, even when detailed is false. A goal with 4 tasks and detailed false gives
            // (null, 4).
            val (tasks, tasksCount) = if (objective.model == GoalModel) {
                val tasks = repositories.tasks.query(QuerySpec.tasks(filter = OrganizerFilter.and(objective)))
                if (!detailed) Pair(null, tasks.size)
                else {
                    val uiTasks = coroutineScope {
                        tasks.map {
                            // The detailed flag is passed on, so each task is converted with the
                            // same level of detail.
                            async { it.toUITask(repositories, detailed) }
                        }.awaitAll()
                    }
                    Pair(uiTasks, tasks.size)
                }
            } else Pair(emptyList<UITask>(), 0)

            // Snapshots follow the same rule: always counted, and turned into UI objects only when
            // detailed.
            val (snapshots, snapshotCount) = getSnapshots()

            val mentions = if (!detailed) null else {
                coroutineScope {
                    // Only mention relationships whose content is this objective are loaded.
                    val mentions = repositories.relationships.queryCast<Relationship.Mention>(QuerySpec.mentionRelationshipsOfContent(objective))
                    mentions.map {
                        async { it.toUIRelationshipMention(repositories) }
                    }.awaitAll()
                }
            }

            // Arguments are positional and must stay in the Success constructor order.
            Success(objective, timeSpent, sessionsCount, plannerItems, draftSessions, tasksCount, tasks, snapshotCount, snapshots, mentions)
        }

        private suspend fun getSnapshots(): Pair<List<UISnapshot.Objective>?, Int> {
            // Every snapshot of the parent is cast to Snapshot.Objective, so any other kind of
            // snapshot makes the cast throw.
            val snapshots = GetSnapshotsOfParent(objective, repositories).run().map { it as Snapshot.Objective }
            if (!detailed) return Pair(null, snapshots.size)
            val uiSnapshots = coroutineScope {
                snapshots.map {
                    async {
                        // Each snapshot is always converted with detailed set to false, whatever
                        // this use case's flag is.
                        it.toUISnapshotObjective(repositories, detailed = false)
                    }
                }.awaitAll()
            }
            return Pair(uiSnapshots, snapshots.size)
        }

        class Error(error: Throwable): ErrorResult(error)
        /**
         * Counts are always filled; every list field except those of non-goal tasks is null unless
         * detailed.
         */
        class Success(
                val objective: Item<Objective>,
                val timeSpent: TimeSpent,
                val sessionsCount: Int,
                val plannerItems: List<UIScheduledItem.Planner>?,
                val draftSessions: List<UICalendarSessionInfo.Draft>?,
                val childrenTaskCount: Int,
                val childrenTask: List<UITask>?,
                val snapshotCount: Int,
                val snapshots: List<UISnapshot.Objective>?,
                val mentions: List<UIRelationship.Mention>?
        ): SuccessResult
    }

    /**
     * Closes the current period of a repeatable goal or task and returns the snapshot that the
     * finalization produces.
     */
    class FinalizeCurrentRangeOfRepeatableObjective constructor(
            val objective: Item<Objective>,
            val repositories: Repositories
    ): UseCase() {
        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow(::Error) {
            // An objective that is not in the repository ends the flow with a null result instead
            // of an error.
            val objectiveEntity = repositories.getItem(objective) ?: return@useCaseFlow null
            val range = when (objectiveEntity) {
                is Goal.Repeatable -> objectiveEntity.repeat.currentSnapshotRange

                is Task.Repeatable -> {
                    // Throws if the task has no current range; otherwise its bounds become a
                    // custom snapshot range.
                    val currentRange = objectiveEntity.getCurrentRange()!!
                    SnapshotRange.Custom(currentRange.from, currentRange.to)
                }
                else -> throw IllegalArgumentException("Objective must be repeatable")
            }

            // The pair's first value is the new snapshot and its second value is passed on as the
            // database change. Listeners are notified before the UI conversion.
            val finalizeResult = FinalizeRangeOfRepeatableObjective(objectiveEntity, range, repositories).run()
            notifyDatabaseChanged(finalizeResult.second)
            val uiSnapshot = finalizeResult.first.toUISnapshotObjective(repositories)
            Success(uiSnapshot)
        }

        class Error(error: Throwable): ErrorResult(error)
        data class Success(val snapshot: UISnapshot.Objective): SuccessResult
    }

    /**
     * Runs the auto-repeating start and finalization pass once and emits a single shared Success.
     */
    class TestOnlyProcessAutoRepeatingObjectivesFinalization(val repositories: Repositories): UseCase() {
        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow(::Error) {
            ProcessAutoRepeatingObjectivesStartAndFinalization(repositories).run()
            Success
        }

        class Error(error: Throwable): ErrorResult(error)
        object Success: SuccessResult
    }

    class AddDefaultNote(
            val objective: Item<Objective>,
            val repositories: Repositories
    ): UseCase() {

        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow(::Error) {
            // The default note's id comes from the objective, so each objective has at most one
            // default note.
            val defaultNote = repositories.embeddings.getItemCast<Embedding.QuickAccess.PrivateNote.Text.Default>(EmbeddingFactory.defaultPrivateNoteId(objective))
            // An existing default note stops the flow with a null result, so repeated calls do not
            // save a second note.
            if (defaultNote !=null) return@useCaseFlow null
            val note = EmbeddingData.defaultPrivateNote(objective, RichContent.empty(), null, null).toEntity(null, repositories)
            // The saved entity is built from the same arguments as the note returned below.
            val result = SaveEmbedding(EmbeddingData.defaultPrivateNote(objective, RichContent.empty(), null, null).toEntity(null, repositories), repositories).run()
            notifyDatabaseChanged(result)
            // The cast relies on defaultPrivateNote data turning into the Default text note type.
            Success(note as Embedding.QuickAccess.PrivateNote.Text.Default)
        }

        class Error(error: Throwable): ErrorResult(error)
        class Success(val note: Embedding.QuickAccess.PrivateNote.Text.Default): SuccessResult
    }
}
