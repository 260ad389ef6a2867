/*
 * Declares the app-store billing operations as suspend calls that return result types, plus an
 * in-app review request that is not suspending and returns nothing.
 */
package org.welvitra.diary.core.component.subscription

import component.backend.ClientProvidedBillingTransaction
import component.subscription.Sku
import component.subscription.SubscriptionInfo

interface AppStore {
    suspend fun checkCanMakePayment(): Boolean
    suspend fun queryPurchaseOptions(): GetPurchaseOptionsResult
    suspend fun getActiveTransactionsInfo(): GetTransactionsInfoResult
    suspend fun acknowledge(transaction: ClientProvidedBillingTransaction)
    suspend fun launchPurchaseFlow(sku: Sku, subscriptionInfo: List<SubscriptionInfo>): PurchaseResult
    fun startInAppReviewRequest()
}
