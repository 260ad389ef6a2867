/*
 * Builds a log line with the number of date schedulers in the update data and the date-time taken
 * when invoked.
 */
package component.sync.migration

import org.welvitra.diary.core.extensionFunction.dateTimeNow

internal class SavedDateSchedulersMessage(private val updateData: UpdateData) : () -> String {
    override fun invoke(): String = "MigrateTaskInfoAndTaskInstanceToDateSchedulerAndTask migrateTaskInfos: saved dateSchedulers: ${updateData.dateSchedulers.size}, ${dateTimeNow().toString()}"
}
