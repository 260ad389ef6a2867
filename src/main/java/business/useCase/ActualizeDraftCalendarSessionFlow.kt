/*
 * Turns one draft session of a task into a saved calendar-session scheduled item, then removes
 * that draft from the task and emits the new item. The task is loaded from the repositories, and
 * the item's data is built from the draft, the requested date and time, and the draft's subtasks.
 * The item is saved first, then the trimmed task. Both save results are reported as one database
 * change before Success is emitted.
 */
package business.useCase

import component.architecture.UseCaseResult
import component.factory.ScheduledItemFactory

import entity.ScheduledItem
import entity.entityData.ScheduledItemData
import entity.entityData.TaskData
import entity.support.getSubtaskNodes
import entity.support.dateScheduler.toConcreteDateOrNull
import entity.support.ui.toUIScheduledItemCalendarSession
import entity.updateByData

import kotlinx.coroutines.flow.FlowCollector

import operation.planningItem.SaveTask
import operation.scheduler.SaveScheduledItem

import org.welvitra.diary.core.business.useCase.notifyDatabaseChanged
import org.welvitra.diary.core.extensionFunction.loge

internal suspend fun TaskUseCase.ActualizeDraftCalendarSession.executeAsFlowBody(flowCollector: FlowCollector<UseCaseResult>) {
    val r = repositories
    // The concrete date may be null; it is passed on as the session unchanged.
    val session = dateAndTime.date.toConcreteDateOrNull(null, null, r, null)
    // If the task or the draft is not found, the function returns without emitting anything and
    // without saving.
    val taskData = r.tasks.getItem(task) ?: return
    val draftSession = taskData.draftSessions.firstOrNull { it.id == draft } ?: return
    val subtasks = draftSession.subtasks.getSubtaskNodes(r)
    // The new item takes the draft's id, so the draft's identity carries over into the scheduled
    // item.
    val changes = ScheduledItemFactory.fromData(
        data = ScheduledItemData.fromDraftSession(
            draftSession = draftSession,
            task = taskData,
            dateAndTime = dateAndTime,
            session = session,
            subtasks = subtasks
        ),
        id = draftSession.id,
        encryption = r.shouldEncrypt
    )
    val saveResult = SaveScheduledItem(changes, r, null).run()

    // Drop the actualized draft from the task's draft sessions
    val taskAfter = taskData.updateByData(r.shouldEncrypt) {
        // The cast lets the block assign draftSessions; filtering by id removes every draft
        // sharing that id.
        this as TaskData
        draftSessions = draftSessions.filter { it.id != draftSession.id }
    }
    loge { "ActualizeDraftCalendarSession execute: draft count after: ${taskAfter.draftSessions.size }" }
    val saveTaskResult = SaveTask(taskAfter, onTimelineInfo = null, r).run()
    // The two save results are combined so that one notification covers both saves.
    val result = saveTaskResult + saveResult

    notifyDatabaseChanged(result)

    // The cast assumes the factory built a calendar session; any other subtype throws
    // ClassCastException.
    val uiItem = (changes as ScheduledItem.Planner.CalendarSession).toUIScheduledItemCalendarSession(
        repositories = repositories,
        detailed = false
    )
    flowCollector.emit(TaskUseCase.ActualizeDraftCalendarSession.Success(uiItem))

}
