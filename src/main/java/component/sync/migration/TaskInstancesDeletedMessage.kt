/*
 * Builds a log line with the count of task instances sent for deletion and the current date and
 * time.
 */
package component.sync.migration

import org.welvitra.diary.core.extensionFunction.dateTimeNow

internal class TaskInstancesDeletedMessage(private val data: UpdateData) : () -> String {
    override fun invoke(): String = "MigrateTaskInfoAndTaskInstanceToDateSchedulerAndTask migrateTaskInfos: deleted taskInstances " +
        "${data.tasksInstances.size} ${dateTimeNow()}"
}
