/*
 * Builds a log line with the number of task infos in the update data and the date-time taken when
 * invoked.
 */
package component.sync.migration

import org.welvitra.diary.core.extensionFunction.dateTimeNow

internal class DeletedTaskInfosMessage(private val updateData: UpdateData) : () -> String {
    override fun invoke(): String = "MigrateTaskInfoAndTaskInstanceToDateSchedulerAndTask migrateTaskInfos: deleted taskInfos ${updateData.taskInfos.size} ${dateTimeNow().toString()}"
}
