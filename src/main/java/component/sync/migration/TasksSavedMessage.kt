/*
 * Builds a log line giving the merged data's task count and the current date and time.
 */
package component.sync.migration

import org.welvitra.diary.core.extensionFunction.dateTimeNow

internal class TasksSavedMessage(private val data: UpdateData) : () -> String {
    override fun invoke(): String = "MigrateTaskInfoAndTaskInstanceToDateSchedulerAndTask migrateTaskInfos: saved tasks " +
            "${data.tasks.size} ${dateTimeNow()}"
}
