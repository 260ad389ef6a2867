/*
 * Removes migrated source records through the repositories: the instances gathered in an update
 * and the task info, each under a caller-supplied transaction id.
 */
package component.sync.migration

import data.storingEntity.TaskInfoStoringData

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

internal suspend fun MigrateTaskInfoAndTaskInstanceToSchedulerAndTask.deleteTaskInstances(
    it: UpdateData,
    task: MigrateTaskInfoAndTaskInstanceToSchedulerAndTask,
    taskInstanceTransactionId: String
) {
    coroutineScope {
        // Deletes run concurrently; coroutineScope returns only after all finish and fails if any
        // delete fails.
        it.tasksInstances.map {
            async { task.repositories.taskInstances.delete(it.id, taskInstanceTransactionId) }
        }.awaitAll()
    }
}

suspend fun MigrateTaskInfoAndTaskInstanceToSchedulerAndTask.deleteTaskInfo(
    taskInfo: TaskInfoStoringData,
    task: MigrateTaskInfoAndTaskInstanceToSchedulerAndTask,
    transactionId: String
) {
    task.repositories.taskInfos.delete(taskInfo.id, transactionId)
}
