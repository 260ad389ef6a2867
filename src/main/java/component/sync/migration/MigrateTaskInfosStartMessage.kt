/*
 * Produces the log line that opens a migration run, reporting how many task infos were captured at
 * construction and the date-time when invoked.
 */
package component.sync.migration

import data.storingEntity.TaskInfoStoringData

import org.welvitra.diary.core.extensionFunction.dateTimeNow

internal class MigrateTaskInfosStartMessage(private val taskInfos: List<TaskInfoStoringData>) : () -> String {

    override fun invoke(): String {
        return "MigrateTaskInfoAndTaskInstanceToDateSchedulerAndTask run: taskInfos: ${taskInfos.size}: ${dateTimeNow().toString()}"
    }

}
