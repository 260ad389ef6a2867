/*
 * Produces the log line marking that the per-task-info update data have been collected, stamped
 * with the date-time when invoked.
 */
package component.sync.migration

import org.welvitra.diary.core.extensionFunction.dateTimeNow

internal object MigrateTaskInfosGotUpdateDatasMessage : () -> String {

    override fun invoke(): String {
        return "MigrateTaskInfoAndTaskInstanceToDateSchedulerAndTask migrateTaskInfos: got updateDatas: ${dateTimeNow().toString()}"
    }

}
