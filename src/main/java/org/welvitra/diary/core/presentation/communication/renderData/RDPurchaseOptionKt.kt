/*
 * Converts a PurchaseOption into RDPurchaseOption, turning the sku into its string and flags.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import component.subscription.PurchaseOption
import component.subscription.Sku

fun PurchaseOption.toRD(): RDPurchaseOption {
    // The sku subtype sets the flags: a Sku.Lifetime sku gives isLifetime true and isMonthly
    // false. The nested option converts recursively, and null stays null.
    return RDPurchaseOption(
        sku = sku.stringValue,
        price = price,
        hasFreeTrial = freeTrial,
        isMonthly = sku is Sku.Subscription.Monthly,
        isLifetime = sku is Sku.Lifetime,
        isDiscounted = isDiscounted,
        noneDiscountedOption = noneDiscountedOption?.toRD(),
        discountAvailableUntil = discountAvailableUntil?.toRD()
    )
}
