/*
 * Groups the monthly, yearly and lifetime subscription purchase options into one value.
 */
package org.welvitra.diary.core.component.subscription

import org.welvitra.diary.appcore.component.subscription.SubscriptionPurchaseOption

data class PurchaseOptions(val monthly: SubscriptionPurchaseOption, val yearly: SubscriptionPurchaseOption, val lifeTime: SubscriptionPurchaseOption)
