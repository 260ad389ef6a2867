/*
 * Closes the active occurrence of a repeatable task and moves the task to its next stage, then
 * emits the refreshed UI view. It loads the task through the owner's repositories and takes and
 * saves an objective snapshot for the current range. It then works out the next stage from the
 * repeat rule. The stage is active again if the next concrete date is today, paused when there is
 * no rule or no next date, and pending otherwise. Subtasks are reset before the updated task is
 * saved and a database change is signalled, and only then is a single Success emitted.
 */
package business.useCase

import operation.scheduler.getRepeatingTaskSpanStartingDatesOfRange
import component.architecture.UseCaseResult
import component.architecture.leftOrNull
import component.schedule.getNextSchedulingDateRegardlessOfEndPolicy
import entity.Task
import entity.getCurrentRange
import entity.support.TaskStage
import entity.support.dateScheduler.toConcreteDateOrNull
import entity.support.toCustomSnapshotRange
import entity.support.ui.UITask
import entity.support.ui.toUITask
import entity.toItem
import kotlinx.coroutines.flow.FlowCollector
import operation.goal.TakeAndSaveRepeatableObjectiveSnapshot
import operation.planningItem.SaveTask
import operation.subtask.ResetSubtasksOfParent
import org.welvitra.diary.appcore.entity.support.update
import org.welvitra.diary.core.business.useCase.notifyDatabaseChanged
import org.welvitra.diary.core.data.repository.IdGenerator
import value.getEndDateOrNull

internal class FinalizeRecurringInstanceFlow(private val owner: TaskUseCase.FinalizeCurrentRecurringInstance) {
    suspend fun emitResults(collector: FlowCollector<UseCaseResult>) {
        // A null lookup ends the flow without emitting anything, so the collector receives no
        // result.
        val repeatableTask = owner.repositories.tasks.getItemCast<Task.Repeatable>(owner.task) ?: return
        // Only an active instance is finalized; a task in any other stage returns here untouched.
        if (repeatableTask.stage !is TaskStage.Repeatable.Active) return
        // The !! relies on an active task having a current range and throws when it has none.
        val range = repeatableTask.getCurrentRange()!!.excludeFutureDays().toCustomSnapshotRange()
        TakeAndSaveRepeatableObjectiveSnapshot(
            repeatableTask,
            range,
            true,
            owner.repositories
        ).run(true)
        val newStage: TaskStage.Repeatable = when (val repeat = repeatableTask.repeat) {
            null -> TaskStage.Repeatable.Paused
            else -> {
                val nextDate = repeat.getNextSchedulingDateRegardlessOfEndPolicy(
                    repeatableTask.getCurrentRange()!!.excludeFutureDays(),
                    owner.repositories,
                    repeatableTask.schedulingSpan
                ) { owner.repositories.getRepeatingTaskSpanStartingDatesOfRange(repeatableTask.id, it) }?.leftOrNull
                val concreteDate = nextDate?.toConcreteDateOrNull(null, null, owner.repositories, repeat.exclusions)
                when {
                    // Only a concrete date falling today reactivates at once, with a new instance
                    // id and a span end computed from that date.
                    concreteDate != null && concreteDate.isToday -> TaskStage.Repeatable.Active(
                        concreteDate,
                        repeatableTask.schedulingSpan.getEndDateOrNull(concreteDate),
                        IdGenerator.newId()
                    )
                    nextDate == null -> TaskStage.Repeatable.Paused
                    // a next date that is not today (or has no concrete day) waits as pending
                    else -> TaskStage.Repeatable.Pending(nextDate, null, IdGenerator.newId())
                }
            }
        }
        val updatedTask = repeatableTask.update(owner.repositories) { stage = newStage }
        // Subtasks are reset before the task with its new stage is saved and reported.
        ResetSubtasksOfParent(repeatableTask.toItem(), owner.repositories).run()
        val saveResult = SaveTask(updatedTask, null, owner.repositories).run()
        saveResult.notifyDatabaseChanged()
        val uiTask = updatedTask.toUITask(owner.repositories, false) as UITask.Repeatable
        collector.emit(TaskUseCase.FinalizeCurrentRecurringInstance.Success(uiTask))
    }
}
