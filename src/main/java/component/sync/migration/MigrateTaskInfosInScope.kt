package component.sync.migration

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.CoroutineScope

/**
 * Migrates all TaskInfos in a given scope.
 *
 *
 * @receiver CoroutineScope is the scope in which the TaskInfos will be migrated.
 * @param updateData object which stores datas relative to all migration processes
 * @param task migration that performs the work for each TaskInfo.
 * @param taskInfoTransactionId id to associate with all of the TaskInfos.
 */
internal suspend fun CoroutineScope.migrateTaskInfosInScope(
    updateData: UpdateData,
    task: MigrateTaskInfoAndTaskInstanceToSchedulerAndTask,
    taskInfoTransactionId: String
) {
    // Each TaskInfo migrates in its own async child, so they run concurrently. awaitAll suspends
    // until every one finishes and rethrows the first failure; an empty list returns at once.
    updateData.taskInfos.map { data ->
        async {
            task.deleteTaskInfo(data, task, taskInfoTransactionId)
        }
    }.awaitAll()
}
