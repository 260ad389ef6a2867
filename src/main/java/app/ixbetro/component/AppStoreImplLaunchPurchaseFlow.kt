/*
 * Opens the Play Billing purchase screen for one product on the current activity and returns the
 * client's immediate result. The flow is tagged with uid as both account and profile id. For a
 * subscription, the purchase token of an existing Google renewable upgrade is attached so the new
 * purchase replaces that subscription.
 */
package app.ixbetro.component

import app.ixbetro.android.BaseFlutterActivity
import app.ixbetro.utils.activity

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails

import component.subscription.Sku
import component.subscription.SubscriptionInfo

import org.welvitra.diary.core.extensionFunction.loge

internal suspend fun AppStoreImpl.launchPurchaseFlow(
    productDetails: ProductDetails,
    sku: Sku,
    subscriptionInfo: List<SubscriptionInfo>,
    client: BillingClient
): BillingResult {
    val productDetailsParamsList = createProductDetailsParamsList(
        productDetails,
        sku
    )
    val builder = BillingFlowParams
        .newBuilder()
        .setProductDetailsParamsList(productDetailsParamsList)
        .setObfuscatedAccountId(uid)
        .setObfuscatedProfileId(uid)
    if (sku is Sku.Subscription) {
        // Only the first matching entry is used; with none, the flow stays a plain new purchase.
        subscriptionInfo.filterIsInstance<SubscriptionInfo.Upgrade.Renewable.Google>().firstOrNull()?.let {
            builder.setSubscriptionUpdateParams(
                BillingFlowParams.SubscriptionUpdateParams.newBuilder().setOldPurchaseToken(it.purchaseToken).build()
            )
        }
    }
    loge { "BillingHelperPlayStoreImpl launchPurchaseFlow: $builder productDetails: $productDetails" }
    // Throws if no activity is attached, so call only while one is.
    val activity: BaseFlutterActivity = lifeCycleDelegate.activity!!
    return client.launchBillingFlow(
        activity,
        builder.build()
    )
}
