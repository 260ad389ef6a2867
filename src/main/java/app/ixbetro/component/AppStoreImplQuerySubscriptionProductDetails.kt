/*
 * Fetches Play product details for the monthly and yearly subscription SKUs in one request.
 */
package app.ixbetro.component

import com.android.billingclient.api.BillingClient

import component.subscription.Sku

internal suspend fun AppStoreImpl.querySubscriptionProductDetails(client: BillingClient) = queryProductDetailsListForSubscription(
    client,
    listOf(
        Sku.Subscription.Monthly.PlayStore3,
        Sku.Subscription.Yearly.Twenty
    )
)
