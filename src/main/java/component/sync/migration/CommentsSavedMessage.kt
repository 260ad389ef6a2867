/*
 * Builds a log line giving the merged data's comment count and the current date and time.
 */
package component.sync.migration

import org.welvitra.diary.core.extensionFunction.dateTimeNow

internal class CommentsSavedMessage(private val data: UpdateData) : () -> String {
    override fun invoke(): String = "MigrateTaskInfoAndTaskInstanceToDateSchedulerAndTask migrateTaskInfos: saved comments " +
            "${data.comments.size} ${dateTimeNow()}"
}
