/*
 * Wraps the billing library's callback-based connection setup in an RxJava Single, so callers get
 * the connected client or a BillingException carrying the caller's log text.
 */
package org.welvitra.diary.android.purchase

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import io.reactivex.Single
import org.welvitra.diary.android.LoggerImpl
import org.welvitra.diary.appcore.component.BillingException
import org.welvitra.diary.appcore.extensionFunction.currentThreadName

/**
 * True only when the query's response code equals the library's OK code.
 */
fun Purchase.PurchasesResult.isSuccess() = this.responseCode == BillingClient.BillingResponse.OK

/**
 * Nothing connects until subscription, and each subscription calls startConnection again.
 */
fun BillingClient.startConnection(log: String): Single<BillingClient> = Single.create<BillingClient> {
    LoggerImpl.e { " startConnection: on thread: ${currentThreadName()}" }
    this.startConnection(object : BillingClientStateListener {
        override fun onBillingSetupFinished(setupResult: BillingResult) {
            val responseCode = setupResult.responseCode
            // The log argument is appended to the error message so a failure can be traced to its
            // caller.
            if (BillingResponse(responseCode).isSuccess) it.onSuccess(this@startConnection)
            else it.onError(BillingException("When startConnection, responseCode not ok $responseCode \nLog = $log"))
        }

        // A Single delivers one terminal signal, so a disconnect after setup succeeded no longer
        // reaches subscribers.
        override fun onBillingServiceDisconnected() {
            it.onError(BillingException("onBillingServiceDisconnected can't connect, Log = $log"))
        }
    })
}
