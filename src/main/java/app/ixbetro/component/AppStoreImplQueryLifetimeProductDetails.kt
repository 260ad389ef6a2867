/*
 * Fetches Play product details for the three lifetime SKUs listed below in one request, through
 * the shared lifetime query.
 */
package app.ixbetro.component

import com.android.billingclient.api.BillingClient

import component.subscription.Sku

internal suspend fun AppStoreImpl.queryLifetimeProductDetails(client: BillingClient) = queryProductDetailsListForLifetime(
    client,
    listOf(
        Sku.Lifetime.PlayStore3Discounted,
        Sku.Lifetime.PlayStore3,
        Sku.Lifetime.PlayStoreAffiliate,
    )
)
