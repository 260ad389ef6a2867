/*
 * Folds a simple task into another task as a draft calendar session and reports the outcome as a
 * flow. The source is loaded and checked for convertibility. The target then gets a draft built
 * from the source's UI form. The target is saved before the source is deleted, and the combined
 * changes go to notifyDatabaseChanged. Exceptions raised in the flow are emitted as Error results
 * through the mapper.
 */
package business.useCase

import component.architecture.UseCaseResult
import entity.entityData.TaskData
import entity.support.dateScheduler.CalendarSessionInfo
import entity.support.ui.canTurnIntoCalendarSession
import entity.support.ui.toUITask
import entity.updateByData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import operation.planningItem.DeleteTask
import operation.planningItem.SaveTask
import org.welvitra.diary.core.business.useCase.notifyDatabaseChanged

fun TaskUseCase.ConvertSimpleTaskToDraftSession.executeAsFlow(): Flow<UseCaseResult> = flow {
    // A missing source or target ends the flow without emitting any result.
    val sourceTask = repositories.tasks.getItem(task) ?: return@flow
    val uiTask = sourceTask.toUITask(repositories, true)
    if (!uiTask.canTurnIntoCalendarSession(repositories)) {
        emit(TaskUseCase.ConvertSimpleTaskToDraftSession.NotASimpleTask)
        return@flow
    }
    val target = repositories.tasks.getItem(targetTask) ?: return@flow
    val updatedTask = target.updateByData(repositories.shouldEncrypt) {
        val data = this as TaskData
        data.draftSessions += CalendarSessionInfo.draftFromTask(uiTask)
    }
    // Save the target with the new draft session, then delete the source task.
    val changes = SaveTask(updatedTask, null, repositories).run() +
            DeleteTask(sourceTask.id, repositories).run()
    notifyDatabaseChanged(changes)
    emit(TaskUseCase.ConvertSimpleTaskToDraftSession.Success(updatedTask))
}.catch { emit(convertSimpleTaskToDraftSessionToError(it)) }
