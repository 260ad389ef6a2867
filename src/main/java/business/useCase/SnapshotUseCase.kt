/*
 * Each nested use case builds and saves a snapshot of one source (a task, goal, habit, note or a
 * bounded statistics range) and reports progress as a flow of results. Every executeAsFlow emits
 * Started first and then loads the source from the given Repositories. It builds and persists the
 * snapshot through an operation and passes that write result to notifyDatabaseChanged. Finally it
 * converts the saved entity into a UI snapshot and emits Success, while failures are mapped
 * through catchToError into the use case's own Error. When the source id finds nothing, or the
 * source is in an excluded state, the flow ends after Started without a Success.
 */
package business.useCase

import component.architecture.ErrorResult
import component.architecture.SuccessResult
import component.architecture.UseCaseResult
import component.architecture.catchToError
import data.repository.QuerySpec
import entity.Goal
import entity.Embedding
import entity.Snapshot
import entity.Task
import entity.entityData.SnapshotData
import entity.getCurrentRange
import entity.toItem
import entity.support.OnTimelineInfo
import entity.support.RichContent
import entity.support.SnapshotRange
import entity.support.StatisticsRange
import entity.support.TaskStage
import entity.support.duplicateForNewEntity
import entity.support.toItem
import entity.support.embedding.toEmbeddingParent
import entity.support.objective.currentSnapshotRange
import entity.support.objective.isActive
import entity.support.objective.isInActive
import entity.support.snapshot.OnTimelineMediaSnapshot
import entity.support.snapshot.toSnapshot
import entity.support.snapshot.toWhiteboardElementSnapshots
import entity.support.ui.UINote
import entity.support.ui.UISnapshot
import entity.support.ui.toUINote
import entity.support.ui.toUISnapshot
import entity.support.ui.toUISnapshotObjective
import ui.toAttachment
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import operation.SaveTimelineItemOperation
import operation.goal.TakeAndSaveRepeatableObjectiveSnapshot
import operation.goal.TakeAndSaveSingleGoalSnapshot
import operation.goal.TakeAndSaveSingleTaskSnapshot
import operation.habit.TakeAndSaveHabitSnapshot
import operation.snapshot.SaveSnapshot
import operation.statistics.GetPlannerStatistics
import operation.statistics.GetTimelineStatistics
import org.welvitra.diary.appcore.entity.support.SnapshotModel
import org.welvitra.diary.appcore.entity.support.toEntity
import org.welvitra.diary.core.business.useCase.notifyDatabaseChanged
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.getNote
import org.welvitra.diary.core.data.repository.IdGenerator

/**
 * Only groups the use cases as nested classes; it holds no state or behaviour of its own.
 */
class SnapshotUseCase {
    class NewForTask(val task: String, val repositories: Repositories) : UseCase() {
        data object Started : UseCaseResult
        class Success(val snapshot: UISnapshot.Objective.Task): SuccessResult

        override fun executeAsFlow(): Flow<UseCaseResult> = flow<UseCaseResult> {
            emit(Started)
            // An unknown task id makes getItem return null, so uiSnapshot stays null and the flow
            // finishes after Started.
            val uiSnapshot = repositories.tasks.getItem(task)?.let { task ->
                val (snapshot, writes) = when (task) {
                    is Task.Single -> {
                        // finalized tasks get no new snapshot
                        if (task.stage is TaskStage.Single.Started.Finalized) return@flow
                        // The operation returns the saved snapshot paired with its writes, which
                        // the surrounding val destructures.
                        TakeAndSaveSingleTaskSnapshot(task, repositories).run()
                    }
                    is Task.Repeatable -> {
                        // return@flow leaves the whole flow builder, not just this branch, so
                        // Started is the only result for a finalized repeatable task.
                        if (task.stage is TaskStage.Repeatable.Finalized) return@flow
                        // The task's current range is copied into a Custom snapshot range using
                        // its from and to bounds.
                        val range = task.getCurrentRange()!!.run { SnapshotRange.Custom(from, to) }
                        TakeAndSaveRepeatableObjectiveSnapshot(task, range, false, repositories).run()
                    }
                }
                // Listeners are notified right after the save and before the UI conversion, so the
                // write is announced even if the conversion later throws.
                notifyDatabaseChanged(writes)
                snapshot.toUISnapshotObjective(repositories)
            }
            // The objective snapshot is narrowed to its Task variant; any other variant would
            // throw ClassCastException, which catchToError turns into Error.
            uiSnapshot?.let { emit(Success(it as UISnapshot.Objective.Task)) }
        }.catchToError { Error(it) }

        class Error(error: Throwable): ErrorResult(error)
    }

    class NewForGoal(val goal: String, val repositories: Repositories) : UseCase() {
        data object Started : UseCaseResult
        class Success(val snapshot: UISnapshot.Objective.Goal): SuccessResult

        override fun executeAsFlow(): Flow<UseCaseResult> = flow<UseCaseResult> {
            emit(Started)
            val uiSnapshot = repositories.goals.getItem(goal)?.let {
                // only active or inactive goals get a new snapshot
                if (!it.state.isActive() && !it.state.isInActive()) return@flow
                // Repeatable goals are snapshotted over the range taken from their repeat
                // settings, while single goals are snapshotted with their current state.
                val (snapshot, writes) = when (it) {
                    is Goal.Repeatable -> TakeAndSaveRepeatableObjectiveSnapshot(it, it.repeat.currentSnapshotRange, false, repositories).run()
                    is Goal.Single -> TakeAndSaveSingleGoalSnapshot(it, it.state, repositories).run()
                }
                notifyDatabaseChanged(writes)
                snapshot.toUISnapshotObjective(repositories)
            }
            // As with tasks, a missing goal leaves uiSnapshot null and no Success is emitted.
            uiSnapshot?.let { emit(Success(it as UISnapshot.Objective.Goal)) }
        }.catchToError { Error(it) }

        class Error(error: Throwable): ErrorResult(error)
    }

    class NewForHabit(val habit: String, val repositories: Repositories) : UseCase() {
        data object Started : UseCaseResult
        class Success(val snapshot: UISnapshot.Objective.Habit): SuccessResult

        override fun executeAsFlow(): Flow<UseCaseResult> = flow<UseCaseResult> {
            emit(Started)
            // Unlike tasks and goals, habits are snapshotted in any state; only a missing habit
            // skips the Success.
            val uiSnapshot = repositories.habits.getItem(habit)?.let { habitItem ->
                val (snapshot, writes) = TakeAndSaveHabitSnapshot(habitItem, habitItem.state, repositories).run()
                notifyDatabaseChanged(writes)
                snapshot.toUISnapshotObjective(repositories)
            }
            uiSnapshot?.let { emit(Success(it as UISnapshot.Objective.Habit)) }
        }.catchToError { Error(it) }

        class Error(error: Throwable): ErrorResult(error)
    }


    class NewForNote(val note: String, val repositories: Repositories) : UseCase() {
        data object Started : UseCaseResult
        class Success(val snapshot: UISnapshot.Note): SuccessResult

        override fun executeAsFlow(): Flow<UseCaseResult> = flow<UseCaseResult> {
            emit(Started)
            // A null note from getNote skips everything below, leaving Started as the only
            // emission.
            repositories.getNote(note)?.let { noteItem ->
                val uiNote = noteItem.toUINote(repositories, true)
                // The id is created first because the duplicated rich entries and the collection
                // item snapshots are built against it, and the later toEntity call reuses it so
                // they all belong to the same saved snapshot.
                val id = IdGenerator.newId()
                val snapshotData: SnapshotData = when (uiNote) {
                    is UINote.Text -> {
                        // The note body is duplicated with the new snapshot's item as its owner,
                        // then combined with the note's top medias and converted attachments.
                        val richEntries = uiNote.entity.body.duplicateForNewEntity(id.toItem(SnapshotModel), repositories)
                        val content = RichContent(
                            uiNote.entity.topMedias,
                            richEntries,
                            uiNote.attachments.map { it.toAttachment() }
                        )
                        SnapshotData.textNote(uiNote.entity, content)
                    }
                    is UINote.Collection -> {
                        // Current and archived collection items are fetched with separate queries
                        // and snapshotted separately, so the snapshot keeps the two lists apart.
                        val items = repositories.embeddings.queryCast<Embedding.CollectionItem>(QuerySpec.collectionItems(uiNote.entityId))
                        val snapshots = items.toSnapshot(id, uiNote, repositories)
                        val archivedItems = repositories.embeddings.queryCast<Embedding.CollectionItem>(QuerySpec.archivedCollectionItems(uiNote.entityId))
                        val archivedSnapshots = archivedItems.toSnapshot(id, uiNote, repositories)
                        SnapshotData.collectionNote(uiNote, snapshots, archivedSnapshots)
                    }
                    is UINote.Whiteboard -> {
                        // Whiteboard elements are queried by the note itself acting as their
                        // embedding parent.
                        val elements = repositories.embeddings.queryCast<Embedding.WhiteboardElement>(QuerySpec.whiteboardElements(uiNote.entity.toItem().toEmbeddingParent()))
                        val snapshots = elements.toWhiteboardElementSnapshots(repositories)
                        SnapshotData.whiteboardNote(uiNote.entity, snapshots)
                    }
                    is UINote.Outline -> {
                        // coroutineScope gives noteSnapshotNodes a scope and waits for all its
                        // work. Nodes that produce null are dropped from the snapshot.
                        val snapshots = coroutineScope { noteSnapshotNodes(this@NewForNote, uiNote).filterNotNull() }
                        // The non-null nodes are converted into the snapshot node form stored
                        // alongside the outline's view settings and progress.
                        val snapshotNodes = snapshots.map { it.toSnapshot() }
                        SnapshotData.outlineNote(uiNote.entity, snapshotNodes, uiNote.viewSettings, uiNote.progress)
                    }
                }
                // Builds the snapshot entity under the id generated above.
                val snapshot = snapshotData.toEntity(id, repositories)
                // The snapshot is saved as a timeline item carrying the note's organizers and
                // swatch, so it appears on the timeline grouped and coloured like the note.
                val result = SaveTimelineItemOperation(snapshot, OnTimelineInfo.newForTimelineItem(snapshot, uiNote.entity.organizers, uiNote.swatch), repositories).run()
                notifyDatabaseChanged(result)
                // The cast assumes a note snapshot converts to UISnapshot.Note; a mismatch throws
                // and ends as Error.
                val uiSnapshotNote = snapshot.toUISnapshot(repositories) as UISnapshot.Note
                emit(Success(uiSnapshotNote))
            }
        }.catchToError { Error(it) }

        class Error(error: Throwable): ErrorResult(error)
    }

    /**
     * The medias are supplied by the caller and stored in the snapshot as given.
     */
    class NewForStatistics(val range: StatisticsRange.Bounded, val medias: List<OnTimelineMediaSnapshot>, val repositories: Repositories) : UseCase() {
        data object Started : UseCaseResult
        class Success(val snapshot: UISnapshot.Statistics): SuccessResult

        override fun executeAsFlow(): Flow<UseCaseResult> = flow<UseCaseResult> {
            emit(Started)
            // Timeline and planner statistics are computed one after the other over the same
            // bounded range.
            val timelineStatistics = GetTimelineStatistics(range, repositories).run()
            val plannerStatistics = GetPlannerStatistics(range, repositories).run()
            val snapshotData = SnapshotData.statistics(
                range,
                timelineStatistics,
                plannerStatistics,
                medias
            )
            // Passing null as the id here, unlike the note case, leaves the id choice to toEntity;
            // the cast assumes statistics data yields a Statistics snapshot.
            val snapshot = snapshotData.toEntity(null, repositories) as Snapshot.Statistics

            // Statistics snapshots are saved through SaveSnapshot with a null second argument
            // rather than through SaveTimelineItemOperation as notes are.
            val result = SaveSnapshot(snapshot, null, repositories).run()

            // Notification happens before the UI conversion, so the saved statistics snapshot is
            // announced even if the conversion fails.
            notifyDatabaseChanged(result)

            (snapshot.toUISnapshot(repositories) as UISnapshot.Statistics).let { uiSnapshot ->
                emit(Success(uiSnapshot))
            }
        }.catchToError { Error(it) }

        class Error(error: Throwable): ErrorResult(error)
    }
}
