package org.welvitra.diary.appcore.component.subscription

import org.welvitra.diary.appcore.component.DateTimeDate

/**
 * The store product, the same one component.subscription uses.
 */
typealias Sku = component.subscription.Sku

/**
 * The payment kind of this product: monthly and yearly subscriptions, or a one-off lifetime
 * purchase.
 */
val Sku.type: SkuType
    get() = when (this) {
        is component.subscription.Sku.Subscription.Monthly -> SkuType.Monthly
        is component.subscription.Sku.Subscription.Yearly -> SkuType.Yearly
        is component.subscription.Sku.Lifetime -> SkuType.Lifetime
    }

fun Sku.isSubscription(): Boolean = this is component.subscription.Sku.Subscription

/**
 * One payment period of this product after the purchase date (99 years for lifetime).
 */
fun Sku.calculateExpiredDate(datePurchased: DateTimeDate): DateTimeDate =
        DateTimeDate(datePurchased.dateTime.plus(type.onePaymentPeriod))
