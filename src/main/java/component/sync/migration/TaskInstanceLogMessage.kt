/*
 * Builds a log line for a task instance id. Its timestamp comes from dateTimeNow when the function
 * is invoked, not when it is constructed.
 */
package component.sync.migration

import entity.EntityStoringData
import entity.TaskInstance
import org.welvitra.diary.core.extensionFunction.dateTimeNow

internal class TaskInstanceLogMessage(private val taskInstance: EntityStoringData<TaskInstance>): () -> String {
    override fun invoke(): String {
        return "MigrateTaskInfoAndTaskInstanceToDateSchedulerAndTask migrateSingleTaskInfo: converting " +
                "for taskInstance: ${taskInstance.id} start: ${dateTimeNow()}"

    }
}
