/*
 * Builds a log line with the merged data's scheduled-date-item count; the time is read each time
 * the text is built.
 */
package component.sync.migration

import org.welvitra.diary.core.extensionFunction.dateTimeNow

internal class ScheduledDateItemsSavedMessage(private val data: UpdateData) : () -> String {
    override fun invoke(): String = "MigrateTaskInfoAndTaskInstanceToDateSchedulerAndTask migrateTaskInfos: saved scheduledDateItems " +
            "${data.scheduledDateItems.size} ${dateTimeNow()}"
}
