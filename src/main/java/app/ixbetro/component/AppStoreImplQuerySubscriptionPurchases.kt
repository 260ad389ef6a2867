/*
 * Lists the user's subscription (SUBS) purchases through the shared purchase query.
 */
package app.ixbetro.component

import com.android.billingclient.api.BillingClient

internal suspend fun AppStoreImpl.querySubscriptionPurchases(client: BillingClient) = queryPurchasesByType(
    client,
    BillingClient.ProductType.SUBS
)
