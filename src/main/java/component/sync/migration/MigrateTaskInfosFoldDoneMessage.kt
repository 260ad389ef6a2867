/*
 * Produces the log line marking the end of folding the task info migrations, stamped with the
 * date-time when invoked.
 */
package component.sync.migration

import org.welvitra.diary.core.extensionFunction.dateTimeNow

internal object MigrateTaskInfosFoldDoneMessage : () -> String {

    override fun invoke(): String {
        return "MigrateTaskInfoAndTaskInstanceToDateSchedulerAndTask migrateTaskInfos: fold done: ${dateTimeNow().toString()}"
    }
}
