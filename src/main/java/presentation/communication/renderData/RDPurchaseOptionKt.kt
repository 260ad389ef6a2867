/*
 * Turns a purchase option into render data, replacing its sku subtype with three monthly, yearly
 * and lifetime flags.
 */
package presentation.communication.renderData

import component.subscription.PurchaseOption
import component.subscription.Sku

/**
 * Null fields stay null; a present noneDiscountedOption goes through this same function.
 */
fun PurchaseOption.toRD(): RDPurchaseOption =
    RDPurchaseOption(
        sku.stringValue,
        price,
        freeTrial,
        sku is Sku.Subscription.Monthly,
        sku is Sku.Subscription.Yearly,
        sku is Sku.Lifetime,
        isDiscounted,
        noneDiscountedOption?.toRD(),
        discountAvailableUntil?.toRD()
    )
