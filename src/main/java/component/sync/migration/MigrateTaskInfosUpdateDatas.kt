/*
 * Runs migrateSingleUpdateData for each TaskInfo concurrently in the receiver scope. It returns
 * their UpdateData results in input order once all have completed, and rethrows the first failure.
 */
package component.sync.migration

import data.storingEntity.TaskInfoStoringData

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.migrateTaskInfosUpdateDatas(
    taskInfos: List<TaskInfoStoringData>,
    task: MigrateTaskInfoAndTaskInstanceToSchedulerAndTask
) = taskInfos.map { data ->
    async {
        migrateSingleUpdateData(task, data)
    }
}.awaitAll()
