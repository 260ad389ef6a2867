/*
 * Returns the UpdateData that the task's migrateSingleTaskInfo builds for one TaskInfo, without
 * saving anything.
 */
package component.sync.migration

import data.storingEntity.TaskInfoStoringData

internal suspend fun migrateSingleUpdateData(
    task: MigrateTaskInfoAndTaskInstanceToSchedulerAndTask,
    data: TaskInfoStoringData
): UpdateData {
    return task.migrateSingleTaskInfo(data)
}
