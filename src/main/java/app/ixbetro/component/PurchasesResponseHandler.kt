/*
 * Resumes a cancellable continuation from the purchases query callback. A success passes the
 * purchase list, and any failure passes null instead of an exception. A continuation that is no
 * longer active is left alone.
 */
package app.ixbetro.component

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener

import kotlin.coroutines.resume

import kotlinx.coroutines.CancellableContinuation

internal class PurchasesResponseHandler(private val cont: CancellableContinuation<List<Purchase>?>) : PurchasesResponseListener {
    override fun onQueryPurchasesResponse(billingResult: BillingResult, purchases: MutableList<Purchase>) {
        if (billingResult.isSuccess()) {
            if (cont.isActive) cont.resume(purchases)
        } else {
            if (cont.isActive) cont.resume(null)
        }
    }
}
