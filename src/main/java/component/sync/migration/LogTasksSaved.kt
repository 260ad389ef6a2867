/*
 * Logs, through loge, the number of tasks in the given update data.
 */
package component.sync.migration

import org.welvitra.diary.core.extensionFunction.loge

internal class LogTasksSaved(private val data: UpdateData) : () -> Unit {
    override fun invoke() {
        loge(TasksSavedMessage(data))
    }
}
