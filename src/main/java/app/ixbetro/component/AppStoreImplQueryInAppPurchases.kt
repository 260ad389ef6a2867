/*
 * Lists the user's one-time (INAPP) purchases through the shared purchase query.
 */
package app.ixbetro.component

import com.android.billingclient.api.BillingClient

internal suspend fun AppStoreImpl.queryInAppPurchases(client: BillingClient) = queryPurchasesByType(
    client,
    BillingClient.ProductType.INAPP
)
