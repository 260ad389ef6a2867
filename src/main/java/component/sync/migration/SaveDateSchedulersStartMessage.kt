/*
 * Produces the log line marking the start of saving date schedulers, with the date-time taken at
 * each invocation.
 */
package component.sync.migration

import org.welvitra.diary.core.extensionFunction.dateTimeNow

internal object SaveDateSchedulersStartMessage : () -> String {
    override fun invoke(): String = "MigrateTaskInfoAndTaskInstanceToDateSchedulerAndTask migrateTaskInfos: save dateSchedulers start ${dateTimeNow().toString()}"
}
