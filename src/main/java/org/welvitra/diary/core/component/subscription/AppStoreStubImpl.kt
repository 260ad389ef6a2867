/*
 * Acts as a store that never takes payments. It reports that payments are unavailable, fails
 * transaction lookups, cancels every purchase, and ignores acknowledge and review requests.
 */
package org.welvitra.diary.core.component.subscription

import component.backend.ClientProvidedBillingTransaction
import component.subscription.Sku
import component.subscription.SubscriptionInfo

class AppStoreStubImpl : AppStore {
    override suspend fun checkCanMakePayment(): Boolean = false

    /**
     * All five option slots are null, so callers see no offers.
     */
    override suspend fun queryPurchaseOptions(): GetPurchaseOptionsResult = GetPurchaseOptionsResult(null, null, null, null, null)

    override suspend fun getActiveTransactionsInfo(): GetTransactionsInfoResult = GetTransactionsInfoResult.Failed

    override suspend fun acknowledge(transaction: ClientProvidedBillingTransaction) {
    }

    override suspend fun launchPurchaseFlow(sku: Sku, subscriptionInfo: List<SubscriptionInfo>): PurchaseResult = PurchaseResult.Canceled

    override fun startInAppReviewRequest() {}
}
