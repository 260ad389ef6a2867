/*
 * Groups the monthly, yearly and lifetime subscription choices offered together for purchase.
 */
package org.welvitra.diary.appcore.component.subscription

data class PurchaseOptions(
        val monthly: SubscriptionPurchaseOption,
        val yearly: SubscriptionPurchaseOption,
        val lifeTime: SubscriptionPurchaseOption
)
