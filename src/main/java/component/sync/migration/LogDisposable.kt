/*
 * Callback that ignores the disposable it receives and logs the message marking the start of
 * saving date schedulers.
 */
package component.sync.migration

import com.badoo.reaktive.disposable.Disposable

import org.welvitra.diary.core.extensionFunction.loge

internal object LogDisposable : (Disposable) -> Unit {
    override fun invoke(it: Disposable) {
        loge(SaveDateSchedulersStartMessage)
    }
}
