/*
 * Builds a log line saying entries were saved, with the current date and time but no count.
 */
package component.sync.migration

import org.welvitra.diary.core.extensionFunction.dateTimeNow

internal object EntriesSavedMessage : () -> String {
    override fun invoke(): String = "MigrateTaskInfoAndTaskInstanceToDateSchedulerAndTask migrateTaskInfos: saved entries " +
        "${dateTimeNow()}"
}
