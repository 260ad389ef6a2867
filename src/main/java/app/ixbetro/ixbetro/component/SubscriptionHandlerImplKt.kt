/*
 * Wraps Play Billing connection setup in a Reaktive Single that yields the connected client.
 */
package app.ixbetro.ixbetro.component

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.Purchase
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.retry
import com.badoo.reaktive.single.single
import org.welvitra.diary.core.component.BillingException
import org.welvitra.diary.core.currentThreadName

/**
 * True only for BillingResponse.OK; every other code counts as failure.
 */
val Purchase.PurchasesResult.isSuccess: Boolean
    get() = this.responseCode == BillingClient.BillingResponse.OK


/**
 * Any error resubscribes through retry(4), calling startConnection again on the same client, for
 * up to five attempts.
 */
fun BillingClient.startConnection(log: String): Single<BillingClient> {
    return single<BillingClient> { emitter ->
        LoggerImpl.e{ " startConnection: on thread: ${currentThreadName()}"}
        this.startConnection(object : BillingClientStateListener {
            override fun onBillingServiceDisconnected() {
                // The log text appears only in this error message.
                emitter.onError(BillingException("onBillingServiceDisconnected can't connect, Log = $log"))
            }

            override fun onBillingSetupFinished(@BillingClient.BillingResponse responseCode: Int) {
                // Success emits the receiver client; any other code fails with that code in the
                // message.
                if (BillingResponse(responseCode).isSuccess) {
                    emitter.onSuccess(this@startConnection)
                } else {
                    emitter.onError(BillingException("When startConnection, responseCode not ok $responseCode"))
                }
            }
        })
    }.retry(4)
}
