/*
 * Logs, through loge, how many task instances the update data listed for deletion.
 */
package component.sync.migration

import org.welvitra.diary.core.extensionFunction.loge

internal class LogTaskInstancesDeleted(private val data: UpdateData) : () -> Unit {
    override fun invoke() {
        loge(TaskInstancesDeletedMessage(data))
    }
}
