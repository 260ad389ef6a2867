/*
 * Adapter that lets a task info be passed as a mapping function, delegating each call to the
 * migration task's migrateSingleTaskInfo.
 */
package component.sync.migration

import com.badoo.reaktive.single.Single

import data.storingEntity.TaskInfoStoringData

internal class TaskInfoMigration(private val task: MigrateTaskInfoAndTaskInstanceToDateSchedulerAndTask) : (TaskInfoStoringData) -> Single<UpdateData> {

    override fun invoke(taskInfo: TaskInfoStoringData): Single<UpdateData> {
        return task.migrateSingleTaskInfo(taskInfo)
    }

}
