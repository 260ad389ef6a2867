/*
 * Logs, through loge, how many scheduled date items the given update data holds.
 */
package component.sync.migration

import org.welvitra.diary.core.extensionFunction.loge

internal class LogScheduledDateItemsSaved(private val data: UpdateData) : () -> Unit {
    override fun invoke() {
        loge(ScheduledDateItemsSavedMessage(data))
    }
}
