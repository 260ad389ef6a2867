/*
 * Logs the deleted-task-info count message for an update data; used as a before-complete callback.
 */
package component.sync.migration

import org.welvitra.diary.core.extensionFunction.loge

internal class LogDeletedTaskInfos(private val updateData: UpdateData) : () -> Unit{
    override fun invoke() {
        loge(DeletedTaskInfosMessage(updateData))
    }
}
