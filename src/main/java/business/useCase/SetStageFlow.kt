/*
 * Applies a stage change to a stored task and emits the outcome to a flow collector. The task is
 * loaded from the request's repositories, and nothing is saved or emitted if it is missing or if
 * its current stage equals the request's stage property. Moving a repeatable task out of Active
 * into Paused or Finalized first snapshots its current range, with future days cut off. Moving it
 * into a Pending stage with a different timeframe does the same. The resulting task is then saved,
 * a database change is signalled, and a Success holding the task's UI form is emitted.
 */
package business.useCase

import component.architecture.UseCaseResult
import entity.Task
import entity.getCurrentRange
import entity.support.TaskStage
import entity.support.timeframeOrNull
import entity.support.toCustomSnapshotRange
import entity.support.ui.toUITask
import kotlinx.coroutines.flow.FlowCollector
import operation.goal.TakeAndSaveRepeatableObjectiveSnapshot
import operation.planningItem.SaveTask
import org.welvitra.diary.appcore.entity.support.update
import org.welvitra.diary.core.business.useCase.notifyDatabaseChanged

internal suspend fun FlowCollector<UseCaseResult>.emitSetStage(stage: TaskUseCase.SetStage) {
    // Saves a snapshot of the current (non-future) range before the active period is left
    suspend fun runSnapshot(task: Task, repeatable: Task.Repeatable) {
        // Requires a current range; it is only called from the Active branch, and a null here
        // throws.
        val currentRange = repeatable.getCurrentRange()!!
        val range = currentRange.excludeFutureDays().toCustomSnapshotRange()
        TakeAndSaveRepeatableObjectiveSnapshot(task, range, true, stage.repositories).run(true)
    }

    val task = stage.repositories.tasks.getItem(stage.task) ?: return
    val oldStage = task.stage
    val newStage = stage.newStage

    if (oldStage == stage.stage) return

    val updatedTask = when (task) {
        is Task.Single -> task.update(stage.repositories) {
            // The cast throws if a Single task is given a non-Single stage.
            this.stage = newStage as TaskStage.Single
        }
        is Task.Repeatable -> {
            when (task.stage) {
                // Leaving a non-Active stage needs no snapshot, so the new stage is set directly.
                TaskStage.Repeatable.Paused, is TaskStage.Repeatable.Pending,  is TaskStage.Repeatable.Finalized -> {
                    task.update(stage.repositories) {
                        this.stage = newStage
                    }
                }
                is TaskStage.Repeatable.Active -> {
                    when (newStage as TaskStage.Repeatable) {
                        is TaskStage.Repeatable.Active -> {
                            task.update(stage.repositories) {
                                this.stage = newStage
                            }
                        }
                        TaskStage.Repeatable.Paused, is TaskStage.Repeatable.Finalized -> {
                            runSnapshot(task, task)
                            task.update(stage.repositories) {
                                this.stage = newStage
                            }
                        }
                        is TaskStage.Repeatable.Pending -> {
                            // A Pending target must have a timeframe; an equal timeframe keeps the
                            // task unchanged.
                            val newTimeframe = newStage.timeframeOrNull!!
                            val oldTimeframe = (task.stage as TaskStage.Repeatable.Active).timeframe
                            if (newTimeframe != oldTimeframe) {
                                runSnapshot(task, task)
                                task.update(stage.repositories) {
                                    this.stage = newStage
                                }
                            } else {
                                task
                            }
                        }
                    }
                }
            }
        }
    }

    // Also runs when the task came back unchanged, so it is saved and signalled anyway.
    SaveTask(updatedTask, null, repositories = stage.repositories).run().notifyDatabaseChanged()
    emit(TaskUseCase.SetStage.Success(updatedTask.toUITask(stage.repositories, false)))
}
