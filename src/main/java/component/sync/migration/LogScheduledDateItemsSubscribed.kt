/*
 * Runs on subscription to the scheduled-date-item save and logs its start message, ignoring the
 * disposable.
 */
package component.sync.migration

import com.badoo.reaktive.disposable.Disposable

import org.welvitra.diary.core.extensionFunction.loge

internal object LogScheduledDateItemsSubscribed : (Disposable) -> Unit {
    override fun invoke(disposable: Disposable) {
        loge(SaveScheduledDateItemsStartMessage)
    }
}
