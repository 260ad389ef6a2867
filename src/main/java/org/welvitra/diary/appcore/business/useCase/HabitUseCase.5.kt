package org.welvitra.diary.appcore.business.useCase

import component.architecture.ErrorResult
import component.architecture.SuccessResult
import component.architecture.UseCaseResult
import component.architecture.catchToError
import component.architecture.useCaseFlow
import entity.Embedding
import entity.Habit
import entity.entityData.EmbeddingData
import entity.entityData.HabitData
import entity.entityData.toData
import entity.support.CompletableItemState
import entity.support.toItem
import entity.updateByData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import operation.embedding.SaveEmbedding
import operation.habit.SaveHabit
import operation.scheduler.RebindSchedulerSlotSubtask
import org.welvitra.diary.appcore.component.factory.HabitFactory
import org.welvitra.diary.appcore.entity.support.HabitModel
import org.welvitra.diary.appcore.entity.support.TimelineRecordModel
import org.welvitra.diary.core.business.useCase.notifyDatabaseChanged
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.getHabit
import org.welvitra.diary.core.operation.SaveEntityBasic

class HabitUseCase {
    class Edit(val habit: String, val repositories: Repositories, val edit: HabitData.() -> HabitData) : UseCase() {
        class Error(error: Throwable) : ErrorResult(error)
        object Success : SuccessResult

        // Yields no result when the habit does not exist
        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow({ Error(it) }) {
            val habit = repositories.getHabit(this@Edit.habit)
            habit?.let {
                val data = it.toData().run(edit)
                // The edited data is rebuilt under the same habit id, so the save replaces the
                // existing habit instead of adding a new one.
                val updatedHabit = HabitFactory.fromData(data, this@Edit.habit, repositories.shouldEncrypt).run {
                    SaveHabit(this, repositories)
                }.run()
                notifyDatabaseChanged(updatedHabit)
                EventBus.notifyItemChanged(this@Edit.habit.toItem(HabitModel))
                Success
            }
        }
    }

    data class ClearPause(val habit: Habit, val repositories: Repositories) : UseCase() {
        class Error(error: Throwable) : ErrorResult(error)
        object Success : SuccessResult

        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow({ Error(it) }) {
            habit.copy(
                    metaData = habit.metaData.changed(repositories.shouldEncrypt),
                    pause = null
            ).run {
                SaveEntityBasic(this, repositories)
            }.run()
            EventBus.notifyItemChanged(habit)
            EventBus.notifyDatabaseChanged(TimelineRecordModel)
            Success
        }
    }

    class AdvanceSlotLinkedSubtask(
        val schedulerId: String,
        val currentSubtaskId: String,
        val nextSubtaskId: String,
        val repositories: Repositories
    ) : UseCase() {
        class Error(error: Throwable) : ErrorResult(error)
        object Success : SuccessResult
        object NoSlotMatched : SuccessResult
        object Started : UseCaseResult

        override fun executeAsFlow(): Flow<UseCaseResult> = flow<UseCaseResult> {
            // Started is emitted before any repository work, so collectors always see it first,
            // even when a later step fails.
            emit(Started)
            // mark current subtask completed
            val existing = repositories.embeddings.getItemCast<Embedding.SubtaskNode.Subtask>(currentSubtaskId)
            // Skipping an already completed subtask avoids a second save and duplicate change
            // notifications; a missing subtask is skipped too, and the slot is still rebound
            // below.
            if (existing != null && existing.state !is CompletableItemState.Ended.Completed) {
                val done = existing.updateByData(repositories.shouldEncrypt) {
                    (this as EmbeddingData).completableItemState = CompletableItemState.Ended.Completed
                } as Embedding.SubtaskNode.Subtask
                SaveEmbedding(done, repositories).run().run {
                    notifyDatabaseChanged(this)
                }
                // Listeners are keyed by the parent entity, so the parent's embedding list is told
                // to refresh.
                EventBus.notifyEmbeddingsChangedForParent(existing.parent.entity.id)
            }
            // The rebind runs whether or not the current subtask was found or already completed.
            val outcome = RebindSchedulerSlotSubtask(schedulerId, currentSubtaskId, nextSubtaskId, repositories).run()
            val result: UseCaseResult = when (outcome) {
                is RebindSchedulerSlotSubtask.Result.Success -> Success
                RebindSchedulerSlotSubtask.Result.NoSlotMatched -> NoSlotMatched
                // Only single-timeframe schedulers can be rotated; this is emitted as an Error
                // result rather than thrown.
                RebindSchedulerSlotSubtask.Result.NotSingleTimeframe -> Error(IllegalStateException("MultipleTimeframes not supported for rotation"))
                RebindSchedulerSlotSubtask.Result.NotFound -> Error(IllegalStateException("Scheduler not found: $schedulerId"))
            }
            emit(result)
        }.catchToError { Error(it) }
    }
}
