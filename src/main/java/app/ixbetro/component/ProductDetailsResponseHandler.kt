/*
 * Bridges the billing client's product details callback into a suspended coroutine: success
 * resumes it with the list, failure resumes it with an exception built from the billing result.
 */
package app.ixbetro.component

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.QueryProductDetailsResult

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.CancellableContinuation

class ProductDetailsResponseHandler(private val cont: CancellableContinuation<List<ProductDetails>>) :
    ProductDetailsResponseListener {
    override fun onProductDetailsResponse(queryResponse: BillingResult, result: QueryProductDetailsResult) {
        if (queryResponse.isSuccess()) {
            // Skips a continuation that is cancelled or already resumed, since resuming twice
            // would throw.
            if (cont.isActive) {
                // A null list becomes empty, so callers never get null.
                val productDetailsList = result.productDetailsList ?: emptyList()
                cont.resume(productDetailsList)
            }
        } else {
            if (cont.isActive) {
                cont.resumeWithException(queryResponse.asException("queryProductDetailsList"))
            }
        }
    }

}
