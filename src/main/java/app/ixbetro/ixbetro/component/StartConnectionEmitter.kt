/*
 * An emitter that hands a billing connection result to its Single observer at most once. The first
 * success or error disposes the emitter, so later callbacks are dropped. Any disposable attached
 * through setDisposable is released after the observer is notified.
 */
package app.ixbetro.ixbetro.component

import com.android.billingclient.api.BillingClient
import com.badoo.reaktive.disposable.Disposable
import com.badoo.reaktive.disposable.DisposableWrapper
import com.badoo.reaktive.single.SingleEmitter
import com.badoo.reaktive.single.SingleObserver

internal class StartConnectionEmitter(
    private val observer: SingleObserver<BillingClient>
) : DisposableWrapper(), SingleEmitter<BillingClient> {
    override fun setDisposable(disposable: Disposable?) {
        set(disposable)
    }

    override fun onSuccess(value: BillingClient) {
        if (isDisposed) {
            return
        }

        // Detaching the stored disposable first lets dispose() mark this emitter done without
        // releasing that disposable before the observer runs.
        val disposable: Disposable? = replace(null)
        try {
            dispose()
            observer.onSuccess(value)
        } finally {
            // This sits in finally, so cleanup still happens when the observer throws.
            disposable?.dispose()
        }
    }

    private fun doIfNotDisposedAndDispose(block: () -> Unit) {
        if (isDisposed) {
            return
        }

        val disposable: Disposable? = replace(null)
        try {
            dispose()
            block()
        } finally {
            disposable?.dispose()
        }
    }

    override fun onError(error: Throwable) {
        if (isDisposed) {
            return
        }

        val disposable: Disposable? = replace(null)
        try {
            dispose()
            observer.onError(error)
        } finally {
            disposable?.dispose()
        }
    }
}
