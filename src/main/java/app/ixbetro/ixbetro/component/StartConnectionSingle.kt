/*
 * Wraps BillingClient.startConnection as a Single. Subscribing starts a connection, and the
 * listener callbacks feed a StartConnectionEmitter. The emitter delivers the client on a
 * successful setup and a BillingException otherwise.
 */
package app.ixbetro.ixbetro.component

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.SingleEmitter
import com.badoo.reaktive.single.SingleObserver
import com.badoo.reaktive.utils.handleReaktiveError
import org.welvitra.diary.core.component.subscription.BillingException
import org.welvitra.diary.core.currentThreadName
import org.welvitra.diary.core.extensionFunction.loge

internal class StartConnectionSingle(private val client: BillingClient) : Single<BillingClient> {
    override fun subscribe(observer: SingleObserver<BillingClient>) {
        val emitter = StartConnectionEmitter(observer)
        // The observer gets the emitter before the connection starts, so it can dispose it and
        // silence the callbacks.
        observer.onSubscribe(emitter)
        try {
            loge {" startConnection: on thread: ${currentThreadName()}"}
            client.startConnection(object : BillingClientStateListener {
                override fun onBillingSetupFinished(setupResponse: BillingResult) {
                    if (setupResponse.isSuccess()) {
                        emitter.onSuccess(client)
                    } else {
                        emitter.onError(BillingException.Other("When startConnection, responseCode error: $setupResponse message: ${setupResponse.debugMessage}"))
                    }
                }

                // A disconnect reported after a success is ignored, because the emitter is already
                // disposed by then.
                override fun onBillingServiceDisconnected() {
                    emitter.onError(BillingException.Other("onBillingServiceDisconnected can't connect"))
                }
            })
        } catch (e: Throwable) {
            // A throw from startConnection itself is routed to the emitter's onError through
            // Reaktive's error handler.
            handleReaktiveError(e, emitter::onError)
        }
    }
}
