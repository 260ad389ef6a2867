package business.useCase

import serializable.intValue
import business.data.search.toOrganizerFilter

import component.architecture.ErrorResult
import component.architecture.SuccessResult
import component.architecture.UseCaseResult
import component.architecture.catchToError
import component.architecture.useCaseFlow
import component.factory.GoalFactory
import component.factory.SnapshotFactory

import data.repository.QueryCondition
import data.repository.QuerySpec
import data.repository.toEntityQueryCondition

import entity.Embedding
import entity.Goal
import entity.Organizer
import entity.Snapshot
import entity.entityData.EmbeddingData
import entity.entityData.GoalData
import entity.support.Item
import entity.support.duplicateForNewEntity
import entity.support.toItem
import entity.support.embedding.toEmbeddingParent
import entity.support.objective.GoalState
import entity.support.objective.currentSnapshotRange
import entity.support.ui.UIEmbedding
import entity.support.ui.UIGoal
import entity.support.ui.toUIGoal
import entity.support.whiteboard.MindmapSubtreeSource
import entity.toItem

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

import operation.UpdateEntityResult
import operation.embedding.PrepareDefaultPrivateNote
import operation.embedding.SaveEmbedding
import operation.goal.SaveGoal
import operation.join
import operation.outline.DuplicateOutlineNodes
import operation.snapshot.DeleteSnapshot
import operation.subtask.DuplicateSubtasks
import operation.whiteboard.BuildSubtaskEmbeddingsFromMindmapSubtree
import operation.whiteboard.CollectMindmapSubtreeFromNode

import org.welvitra.diary.appcore.entity.support.NoteModel
import org.welvitra.diary.appcore.entity.support.toEntity
import org.welvitra.diary.core.business.useCase.notifyDatabaseChanged
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.data.NewItemInfo
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.richContentNote
import org.welvitra.diary.core.data.repository.IdGenerator
import org.welvitra.diary.core.data.repository.SortOption
import org.welvitra.diary.core.extensionFunction.dateTimeNow

import serializable.getIntValue

import ui.GoalStateFilterOption

/**
 * Groups the goal use cases as nested classes; each one builds a Flow of UseCaseResult, and every
 * one that writes data calls notifyDatabaseChanged with the combined UpdateEntityResult of all its
 * writes.
 */
class GoalUseCase {

    /**
     * Creates a goal from NewItemInfo, then optionally adds subtasks from completableItems, a
     * private note from the text and subtasks built from a mindmap subtree. Every part is saved
     * before the single change notification and the Success result.
     */
    class SaveNew(
        val newItemInfo: NewItemInfo,
        val mindmapSource: MindmapSubtreeSource? = null,
        val openOnCreate: Boolean = false,
        val repositories: Repositories
    ): UseCase() {
        class Success(
            val goal: UIGoal, val openOnCreate: Boolean = false
        ): SuccessResult
        class Error(error: Throwable): ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> {
            /**
             * Exceptions thrown inside the block are mapped to this class's Error by the first
             * argument of useCaseFlow.
             */
            return useCaseFlow({ Error(it) }) {
                // A goal without a title is not saved
                if (newItemInfo.title.isNotBlank()) {
                    // The entity is built with a null first argument, unlike Duplicate, which
                    // passes an id from IdGenerator.
                    val goalData = GoalData.fromNewItemInfo(newItemInfo)
                    val goal = goalData.toEntity(null, repositories)
                    val updateResult = SaveGoal(goal, null, repositories).run()

                    // Each completable item becomes a regular subtask embedding parented to the
                    // new goal, keeping its title and order. Each embedding is saved on its own,
                    // and the per-save results are merged with join. An empty list skips the work
                    // and contributes an empty result.
                    val subtaskUpdateResult: UpdateEntityResult =
                        if (newItemInfo.completableItems.isEmpty()) {
                            UpdateEntityResult.empty()
                        } else {
                            val embeddings = newItemInfo.completableItems.map {
                                val embeddingData = EmbeddingData.subtaskNodeRegular(goal.toItem(),
                                    it.title, it.order)
                                embeddingData.toEntity(null, repositories)
                            }
                            val updateResults: List<UpdateEntityResult> = embeddings.map { embedding ->
                                val saveEmbeddingUC = SaveEmbedding(embedding, repositories)
                                saveEmbeddingUC.run()
                            }
                            updateResults.join()
                        }

                    // A note is prepared only for non-blank text. The note content comes from
                    // newItemInfo.richContentNote, not from the raw text. Only the second element
                    // of the pair returned by run is used; with no note, an empty result stands
                    // in.
                    val needToAddNote = newItemInfo.text.isNotBlank()
                    val noteUC =
                        if (needToAddNote)
                            PrepareDefaultPrivateNote(goal.toItem(), newItemInfo.richContentNote, repositories)
                        else null
                    val noteUpdate = noteUC?.run()?.second ?: UpdateEntityResult.empty()


                    // Reads the subtree that starts at rootNodeId inside the given whiteboard
                    // element. Only the children of the subtree root are passed on, so the root
                    // node itself does not become a subtask. An empty build result skips saving;
                    // otherwise each built embedding is saved and the results are joined.
                    val mindmapUpdateResult: UpdateEntityResult =
                        if (mindmapSource == null) {
                            UpdateEntityResult.empty()
                        } else {
                            val collectUC = CollectMindmapSubtreeFromNode(repositories = repositories,
                                whiteboardElementId = mindmapSource.mindmapElementId,
                                rootNodeId = mindmapSource.rootNodeId
                            )
                            val subtree = collectUC.run()
                            val buildUC = BuildSubtaskEmbeddingsFromMindmapSubtree(
                                parent = goal.toItem(),
                                children = subtree.root.children,
                                repositories = repositories
                            )
                            val result = buildUC.run()
                            if (result.isEmpty()) {
                                UpdateEntityResult.empty()
                            } else {
                                result.map { embeddings ->
                                    val saveUC = SaveEmbedding(embeddings, repositories)
                                    saveUC.run()
                                }.join()
                            }
                        }

                    // All four results are summed so that one notification covers the goal, its
                    // subtasks, its note and its mindmap subtasks. The notification is sent only
                    // after every save above has finished.
                    val totalUpdateResult = updateResult
                        .plus(subtaskUpdateResult)
                        .plus(noteUpdate)
                        .plus(mindmapUpdateResult)

                    notifyDatabaseChanged(totalUpdateResult)
                    val uiGoal = goal.toUIGoal(repositories)

                    // openOnCreate is passed through unchanged so the collector can decide whether
                    // to open the new goal. A blank title makes the block yield null instead of a
                    // Success.
                    Success(uiGoal, openOnCreate = openOnCreate)
                } else null
            }
        }
    }

    /**
     * Sets a goal's state by handing this instance, with its goal id, state and repositories, to
     * SetGoalStateExecution and invoking it.
     */
    class SetGoalState(
        val goal: String,
        val state: GoalState,
        val repositories: Repositories
    ): UseCase() {
        class Error(error: Throwable): ErrorResult(error)
        class Success(val goal: UIGoal): SuccessResult

        override fun executeAsFlow(): Flow<UseCaseResult> {
            return useCaseFlow({ Error(it) }) {

                SetGoalStateExecution(this)()
            }
        }
    }

    /**
     * Turns a UI filter option into a concrete GoalState and runs SetGoalState with it. If no goal
     * has the given id, the flow completes without emitting anything.
     */
    class SetGoalStateFromFilterOption(
        val goal: String,
        val filter: GoalStateFilterOption,
        val repositories: Repositories
    ): UseCase() {
        class Error(error: Throwable): ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> {
            return flow {
                val originalGoal = repositories.goals.getItem(goal) ?: return@flow

                // The concrete state depends on whether the goal is repeatable
                val state: GoalState = when (filter) {
                    is GoalStateFilterOption.Active -> {
                        if (originalGoal is Goal.Repeatable) GoalState.Repeatable.Active
                        else GoalState.Single.Active
                    }
                    is GoalStateFilterOption.Inactive -> {
                        if (originalGoal is Goal.Repeatable) GoalState.Repeatable.Inactive
                        else GoalState.Single.Inactive
                    }
                    is GoalStateFilterOption.Finalized -> {
                        // Finalizing stamps the current time.
                        if (originalGoal is Goal.Repeatable) GoalState.Repeatable.Finalized(dateTimeNow())
                        else GoalState.Single.Finalized.Done(dateTimeNow())
                    }

                }
                // Every result of the inner flow is forwarded as-is, so collectors receive
                // SetGoalState's Success or Error, not a type of this class. Exceptions thrown in
                // this outer block, such as from the lookup, become this class's Error through
                // catchToError.
                emitAll(SetGoalState(goal, state, repositories).executeAsFlow())

            }.catchToError { Error(it) }
        }
    }

    /**
     * Reverses the finalization of a repeatable goal's current range by deleting the snapshot that
     * recorded it. If the goal or the snapshot lookup returns null, the block yields null and
     * nothing is deleted or notified.
     */
    class UndoFinalizingCurrentRangeOfRepeatableGoal(
        val goal: String,
        val repositories: Repositories
    ): UseCase() {
        class Error(error: Throwable): ErrorResult(error)
        object Success: SuccessResult

        override fun executeAsFlow(): Flow<UseCaseResult> {
            return useCaseFlow({ Error(it) }) {
                val repeatableGoal: Goal.Repeatable = repositories.goals.getItemCast(goal) ?: return@useCaseFlow null
                // The snapshot id is derived from the goal id and the goal's current snapshot
                // range. As a result, only the finalization of the current range can be undone
                // here; earlier ranges keep their snapshots.
                val snapshotId = SnapshotFactory.rangedRepeatableGoalFinalizedId(
                    objective = repeatableGoal.id,
                    range = repeatableGoal.repeat.currentSnapshotRange)
                val snapshot: Snapshot.Objective.Goal.Repeatable =
                    repositories.snapshots.getItemCast(snapshotId) ?: return@useCaseFlow null
                val deleteUC = DeleteSnapshot(snapshot.id, repositories)
                // The goal's own item is added to the delete result so the change notification
                // also covers the goal, not only the removed snapshot.
                val updateResult = deleteUC.run()
                    .plus(listOf(repeatableGoal.toItem()))

                notifyDatabaseChanged(updateResult)
                Success
            }
        }
    }

    /**
     * Copies a goal under a new id, together with its quick-access notes and subtasks, all
     * reparented to the copy. The goal is saved first, then the notes, then the subtasks, followed
     * by one notification and a Success that carries the new entity. A missing goal or a null UI
     * goal ends the flow without emitting anything.
     */
    class Duplicate(
        val goal: String,
        val repositories: Repositories
    ): UseCase() {
        class Success(val goal: Goal): SuccessResult
        class Error(error: Throwable): ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> {
            return flow {
                val originalGoal = repositories.goals.getItem(goal) ?: return@flow
                val uiGoal = originalGoal.toUIGoal(repositories, true, true) ?: return@flow
                val goalData = GoalData.duplicate(uiGoal.entity)
                // The copy takes a fresh id and the repositories' current encryption setting, not
                // the original's.
                val newGoal = GoalFactory.fromData(goalData, IdGenerator.newId(), repositories.shouldEncrypt)

                // A null list of quick accesses is treated as empty, and an empty list contributes
                // an empty update result.
                val quickAccesses = uiGoal.quickAccesses ?: emptyList()
                val subtasks = uiGoal.subtasks
                val updateResult1 = SaveGoal(newGoal, null, repositories).run()
                val updateResult2 =
                    if (quickAccesses.isEmpty())
                        UpdateEntityResult.empty()
                    else
                        quickAccesses.map { duplicateNote(newGoal, it) }.join()
                val updateResult3 =
                    if (subtasks.isEmpty())
                        UpdateEntityResult.empty()
                    else {
                        // Subtasks are copied by their entity ids and parented to the new goal's
                        // item.
                        val subtaskIds = subtasks.map { it.entityId }
                        val uc = DuplicateSubtasks(subtaskIds, newGoal.toItem(), repositories)
                        uc.run()
                    }
                val resultUpdate = updateResult1 + updateResult2 + updateResult3
                notifyDatabaseChanged(resultUpdate)

                emit(Success(newGoal))
            }.catchToError { Error(it) }
        }

        /**
         * Saves a copy of one quick-access note under the new goal. For outline notes, it also
         * copies the root outline nodes under the new note and adds that result. Every root node
         * must have an underlyingId; a null one throws, and the exception reaches catchToError as
         * Error.
         */
        private suspend fun duplicateNote(newGoal: Goal, uiNote: UIEmbedding.QuickAccess) : UpdateEntityResult {
            val newNote = duplicateNoteEntity(newGoal, uiNote.entity)
            val saveUC = SaveEmbedding(newNote, repositories)
            val result = saveUC.run()

            return when (uiNote) {
                // Outline notes also need their nodes copied under the new note
                is UIEmbedding.QuickAccess.PrivateNote.Outline -> {
                    val rootNoteIds = uiNote.rootNodes.map { it.underlyingId!! }
                    val duplicateUC = DuplicateOutlineNodes(rootNoteIds, newNote.toItem().toEmbeddingParent(), repositories)
                    result + duplicateUC.run()
                }
                else -> result
            }
        }

        /**
         * The new id is generated before the data is built because text notes duplicate their
         * content against the new note's item, so the copied content belongs to the new note.
         * Outline and entity embeddings carry no content copy here. All three kinds are reparented
         * to the new goal. The result is cast back to QuickAccess.
         */
        private suspend fun duplicateNoteEntity(
            newGoal: Goal,
            quickAccess: Embedding.QuickAccess
        ): Embedding.QuickAccess {
            val newId = IdGenerator.newId()
            val data = when (quickAccess) {
                is Embedding.QuickAccess.PrivateNote.Text -> {
                    val newContent = quickAccess.content.duplicateForNewEntity(newId.toItem(NoteModel), repositories)
                    EmbeddingData.duplicate(quickAccess, newContent, null, null, null, newGoal.toItem().toEmbeddingParent())
                }
                is Embedding.QuickAccess.PrivateNote.Outline -> EmbeddingData.duplicate(quickAccess, null, null, null, null, newGoal.toItem().toEmbeddingParent())
                is Embedding.QuickAccess.Entity -> EmbeddingData.duplicate(quickAccess, null, null, null, null, newGoal.toItem().toEmbeddingParent())
            }
            return data.toEntity(newId, repositories) as Embedding.QuickAccess
        }
    }

    /**
     * Loads the active goals, both single and repeatable, sorted by order, optionally restricted
     * to one organizer, and converts each one to a UIGoal.
     */
    class LoadOnGoingGoals(
        container: Item<Organizer>?,
        val repositories: Repositories
    ): UseCase(){
        class Error(error: Throwable): ErrorResult(error)
        class Success(val goals: List<UIGoal>): SuccessResult
        val container: Item<Organizer>?

        init {
            this.container = container
        }

        override fun executeAsFlow(): Flow<UseCaseResult> {
            return useCaseFlow({ Error(it) }) {
                // The state is matched through the state_intValue field. Single and repeatable
                // goals have distinct Active values, so both must be accepted with an or.
                val goalStateFilter = QueryCondition.or(
                    QueryCondition.equal("state_intValue", GoalState.Single.Active.intValue),
                    QueryCondition.equal("state_intValue", GoalState.Repeatable.Active.intValue))
                val organizerFilter = container?.toOrganizerFilter()?.toEntityQueryCondition()

                // listOfNotNull drops the organizer condition when there is no container, so a
                // null container loads active goals from every organizer.
                val filter = QuerySpec(
                    QueryCondition.andList(listOfNotNull(goalStateFilter, organizerFilter)),
                    sort = SortOption.order()
                )

                val goals: List<Goal> = repositories.goals.query(filter)
                // The UI conversions run concurrently. coroutineScope waits for all of them, and
                // awaitAll returns the results in the order of the query. If one conversion fails,
                // the others are cancelled and the exception propagates to useCaseFlow, which maps
                // it to Error.
                val uiGoals = coroutineScope {
                    goals.map { async { it.toUIGoal(repositories) } }.awaitAll()
                }

                Success(uiGoals)
            }
        }
    }

}
