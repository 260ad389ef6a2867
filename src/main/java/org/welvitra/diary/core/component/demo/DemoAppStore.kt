/*
 * App store used in demo mode: it reports that payments cannot be made, offers no purchase
 * options, and returns an empty list of active transactions. Acknowledgements and review requests
 * do nothing.
 */
package org.welvitra.diary.core.component.demo

import component.backend.ClientProvidedBillingTransaction
import component.subscription.Sku
import component.subscription.SubscriptionInfo
import org.welvitra.diary.core.component.subscription.AppStore
import org.welvitra.diary.core.component.subscription.GetPurchaseOptionsResult
import org.welvitra.diary.core.component.subscription.GetTransactionsInfoResult
import org.welvitra.diary.core.component.subscription.PurchaseResult

class DemoAppStore : AppStore {

    override suspend fun checkCanMakePayment(): Boolean = false

    override suspend fun queryPurchaseOptions(): GetPurchaseOptionsResult =
        GetPurchaseOptionsResult(monthly = null, yearly = null, lifetimeDiscounted = null, lifetime = null)

    override suspend fun getActiveTransactionsInfo(): GetTransactionsInfoResult =
        GetTransactionsInfoResult.Success(emptyList())

    override suspend fun acknowledge(transaction: ClientProvidedBillingTransaction) {
        // no-op
    }

    /**
     * Throws instead of returning a PurchaseResult, so any caller that starts a purchase in demo
     * mode must handle DemoModeException.
     */
    override suspend fun launchPurchaseFlow(sku: Sku, subscriptionInfo: List<SubscriptionInfo>): PurchaseResult {
        throw DemoModeException()
    }

    override fun startInAppReviewRequest() {
        // no-op
    }
}
