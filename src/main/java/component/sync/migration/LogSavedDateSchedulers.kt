/*
 * Logs how many date schedulers an update data holds, through the saved-date-schedulers message.
 */
package component.sync.migration

import org.welvitra.diary.core.extensionFunction.loge

internal class LogSavedDateSchedulers(private val updateData: UpdateData): () -> Unit {
    override fun invoke() {
        loge(SavedDateSchedulersMessage(updateData))
    }
}
