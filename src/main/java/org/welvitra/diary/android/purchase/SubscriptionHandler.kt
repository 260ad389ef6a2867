/*
 * Adds Play Billing helpers: a success check for purchase query results, and a Single that
 * succeeds once the billing client connects.
 */
package org.welvitra.diary.android.purchase

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import io.reactivex.Single
import org.welvitra.diary.android.MyLogger
import org.welvitra.diary.data.BillingException
import org.welvitra.diary.appcore.extensionFunction.currentThreadName

fun Purchase.PurchasesResult.isSuccess(): Boolean {
    // Response code 0 is BillingResponseCode.OK in Play Billing.
    return this.responseCode == 0
}


fun BillingClient.startConnection(): Single<BillingClient> {
    return Single.create<BillingClient> { emitter ->
        MyLogger.e { " startConnection: on thread: ${currentThreadName()}" }
        // Member functions take precedence over extensions, so this calls the BillingClient's own
        // startConnection with a listener rather than this extension recursively.
        startConnection(object : BillingClientStateListener{
            override fun onBillingSetupFinished(setupResult: BillingResult) {
                val setupResponse = setupResult.responseCode
                if (BillingResponse(setupResponse).isSuccess) emitter.onSuccess(this@startConnection)
                else {
                    emitter.onError(BillingException("When startConnection, responseCode not ok $setupResponse"))
                }
            }

            override fun onBillingServiceDisconnected() {
                // A disconnect surfaces only as an error, and no retry happens here.
                emitter.onError(BillingException("onBillingServiceDisconnected can't connect"))
            }

        })
    }
}
