/*
 * Turns each stored task instance of one task info into migration update data, with one coroutine
 * per instance. A future instance or a deleted one adds no new item, an OnDue one becomes a
 * scheduled date item, and an ended one becomes task update data. Any other state throws. Every
 * result is combined with an entry naming the instance, so that instance is later deleted too.
 */
package component.sync.migration

import data.storingEntity.TaskInfoStoringData
import data.storingEntity.TaskInstanceStoringData

import entity.EntityStoringData
import entity.TaskInstance
import entity.TaskInstanceState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

import org.welvitra.diary.core.extensionFunction.dateTimeNow
import org.welvitra.diary.core.extensionFunction.loge

internal suspend fun CoroutineScope.migratePerInstance(
    taskInstances: List<EntityStoringData<TaskInstance>>,
    task: MigrateTaskInfoAndTaskInstanceToSchedulerAndTask,
    taskInfo: TaskInfoStoringData
): List<UpdateData> {
    // awaitAll returns results in input order and rethrows the first failure, so one bad instance
    // fails the whole batch.
    return taskInstances.map {
        async {
            migrateInstance(it, task, taskInfo)
        }
    }.awaitAll()
}

private suspend fun migrateInstance(
    it: EntityStoringData<TaskInstance>,
    task: MigrateTaskInfoAndTaskInstanceToSchedulerAndTask,
    taskInfo: TaskInfoStoringData
): UpdateData {
    loge { "MigrateTaskInfoAndTaskInstanceToDateSchedulerAndTask migrateSingleTaskInfo: converting for taskInstance: ${it.id} start: ${dateTimeNow()}" }
    // Cast assumes every entity is a TaskInstanceStoringData; anything else throws
    // ClassCastException.
    val taskInstance = it as TaskInstanceStoringData
    return when {
        // Checked before state, so a future instance yields no new item even when OnDue or Ended.
        taskInstance.startDate.isAfterToday -> UpdateData()
        taskInstance.state == TaskInstanceState.OnDue -> UpdateData(scheduledDateItems = mutableListOf(
                task.toOnDueScheduledDateItem(taskInstance, taskInfo)
        ))
        taskInstance.state == TaskInstanceState.Deleted -> UpdateData()
        taskInstance.state is TaskInstanceState.Ended -> {
            val taskModel = task.toTask(taskInstance, taskInfo)
            coroutineScope {
                task.taskUpdateData(taskModel, it)
            }
        }
        else -> {
            throw IllegalStateException()
        }
    }.plus(UpdateData(tasksInstances = mutableListOf(taskInstance)))
}
