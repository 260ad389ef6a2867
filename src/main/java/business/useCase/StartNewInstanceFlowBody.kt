/*
 * Starts a new instance of a repeatable task and emits the outcome into a flow collector. It reads
 * the task through the use case's repositories and gives it a Pending stage if the starting date
 * lies after today, otherwise an Active stage. It then saves the task with SaveTask, signals a
 * database change and emits a Success carrying the UI form of the updated task. If the task is
 * missing or its stage cannot start, the flow ends with nothing emitted.
 */
package business.useCase

import component.architecture.UseCaseResult

import entity.Task
import entity.support.TaskStage
import entity.support.canStart
import entity.support.ui.toUIRepeatableTask

import kotlinx.coroutines.flow.FlowCollector

import operation.planningItem.SaveTask

import org.welvitra.diary.appcore.entity.support.update
import org.welvitra.diary.core.business.useCase.notifyDatabaseChanged
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.data.repository.IdGenerator

import utils.toSchedulingDate

import value.getEndDateOrNull

internal class StartNewInstanceFlowBody(
    private val useCase: TaskUseCase.StartNewInstanceForRecurringTask
) {

    suspend operator fun invoke(flowCollector: FlowCollector<UseCaseResult>) {
        // A null lookup result returns at once, so the caller's flow completes without a Success.
        val task = useCase.repositories.tasks.getItemCast(useCase.task) as Task.Repeatable? ?: return
        // Stages for which canStart is false return silently too, so no stage change is saved.
        if (!task.stage.canStart) return

        // A null starting date means today, which is not after today, so the task goes straight to
        // Active.
        val startingDate = useCase.startingDate ?: DateTimeDate.today()

            val updatedTask = task.update(useCase.repositories) {
                if (startingDate.isAfterToday) {
                    //  start lies in the future: wait until then
                    stage = TaskStage.Repeatable.Pending(
                        nextStart = startingDate.toSchedulingDate(),
                        end = task.schedulingSpan.getEndDateOrNull(startingDate),
                        timeframe = IdGenerator.newId()
                    )
                } else {
                    //  start now, keeping the timeframe of a pending stage
                    stage = TaskStage.Repeatable.Active(
                        start = startingDate,
                        end = task.schedulingSpan.getEndDateOrNull(startingDate),
                        timeframe = (task.stage as? TaskStage.Repeatable.Pending)?.timeframe ?: IdGenerator.newId()
                    )
                }
            } as Task.Repeatable
            // The save runs first and the database-change notice uses its result, so listeners are
            // told only after the stage is stored.
            val result = SaveTask(updatedTask, null, useCase.repositories).run()
            result.notifyDatabaseChanged()
            val uiTask = updatedTask.toUIRepeatableTask(useCase.repositories, false)
            flowCollector.emit(TaskUseCase.StartNewInstanceForRecurringTask.Success(uiTask))
    }

}
