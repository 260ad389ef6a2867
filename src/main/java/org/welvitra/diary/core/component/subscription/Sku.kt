package org.welvitra.diary.core.component.subscription

/**
 * The same store product type as component.subscription uses.
 */
typealias Sku = component.subscription.Sku

/**
 * One payment period of this product after the purchase date (99 years for lifetime).
 */
fun Sku.calculateExpiredDate(datePurchased: org.welvitra.diary.core.component.DateTimeDate): org.welvitra.diary.core.component.DateTimeDate =
    when (this) {
        is component.subscription.Sku.Subscription.Monthly -> datePurchased.plusMonths(1)
        is component.subscription.Sku.Subscription.Yearly -> datePurchased.plusYears(1)
        is component.subscription.Sku.Lifetime -> datePurchased.plusYears(99)
    }
