/*
 * Abstracts billing behind Reaktive types: a purchase starts through a caller-supplied platform
 * callback and resolves as a Single, alongside acknowledging, listing active transactions and
 * querying purchase options.
 */
package org.welvitra.diary.core.component.subscription

import com.badoo.reaktive.completable.Completable
import com.badoo.reaktive.single.Single

import component.subscription.SubscriptionInfo

interface BillingHelper {
    fun launchPurchaseFlow(sku: Sku, subscriptionInfo: SubscriptionInfo, platformLaunchFlow: (activitySku: Sku, info: SubscriptionInfo) -> Unit): Single<PurchaseResult>
    fun acknowledge(transaction: ClientProvidedBillingTransaction): Completable
    fun getActiveTransactionsInfo(): Single<GetTransactionsInfoResult>
    fun queryPurchaseOptions(): Single<List<PurchaseOption>>
}
