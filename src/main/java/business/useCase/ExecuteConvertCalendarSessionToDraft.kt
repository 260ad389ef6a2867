/*
 * Turns an on-due calendar session into a draft session on a task. It loads the session, adds a
 * draft built from it to the task's data, saves the task, and then deactivates the session. If the
 * session or the task is missing, it returns null. A session of another kind or state fails
 * require with IllegalArgumentException. The save and deactivation results are joined into one
 * database-changed notification.
 */
package business.useCase

import component.architecture.UseCaseResult
import entity.ScheduledItem
import entity.Task
import entity.entityData.TaskData
import entity.support.CompletableItemState
import entity.support.dateScheduler.CalendarSessionInfo
import entity.updateByData
import operation.planningItem.SaveTask
import operation.scheduledItem.GetScheduledItemFromIdentifier
import operation.scheduledItem.MarkScheduledItemAsDeactivated
import org.welvitra.diary.core.business.useCase.notifyDatabaseChanged

internal suspend fun executeConvertCalendarSessionToDraft(
    request: PlannerUseCase.ConvertCalendarSessionToDraft,
): UseCaseResult? {
    val scheduledItem = GetScheduledItemFromIdentifier(
        request.session,
        request.repositories,
    ).run() ?: return null
    require(scheduledItem is ScheduledItem.Planner.CalendarSession)
    require(scheduledItem.completableState is CompletableItemState.OnDue)
    val task: Task = request.repositories.tasks.getItem(request.task) ?: return null
    val updatedTask = task.updateByData(request.repositories.shouldEncrypt) {
        val data = this as TaskData
        data.draftSessions = data.draftSessions + CalendarSessionInfo.draftFromCalendarSession(scheduledItem)
    }
    val saveResult = SaveTask(updatedTask, null, request.repositories).run()
    val deactivateResult = MarkScheduledItemAsDeactivated(request.session, request.repositories).run()
    return PlannerUseCase.ConvertCalendarSessionToDraft.Success(updatedTask)
        .also {
            // If the deactivation result is null, only the save result is reported.
            notifyDatabaseChanged(
                deactivateResult?.plus(saveResult) ?: saveResult
            )
        }
}
