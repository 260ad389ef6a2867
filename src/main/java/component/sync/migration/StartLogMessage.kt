/*
 * Builds the start log line from the task info id and the current time, which dateTimeNow reads at
 * each invoke.
 */
package component.sync.migration

import data.storingEntity.TaskInfoStoringData

import org.welvitra.diary.core.extensionFunction.dateTimeNow

internal class StartLogMessage(
    private val taskInfo: TaskInfoStoringData
) : () -> String {
    override fun invoke(): String {
        return "MigrateTaskInfoAndTaskInstanceToDateSchedulerAndTask migrateSingleTaskInfo: convert todateScheduler start: " +
                "${taskInfo.id}, ${dateTimeNow()}"
    }

}
