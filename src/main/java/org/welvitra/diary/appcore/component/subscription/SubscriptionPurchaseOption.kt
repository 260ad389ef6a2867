/*
 * Wraps an ItemToBuy with ownership and renewal flags to decide which actions apply: buy when not
 * owned, resubscribe when an owned subscription no longer renews, cancel when a non-lifetime item
 * renews.
 */
package org.welvitra.diary.appcore.component.subscription

data class SubscriptionPurchaseOption(val itemToBuy: ItemToBuy, val alreadyBought: Boolean, val isAutoRenewing: Boolean) {
    val sku = itemToBuy.sku
    val price = itemToBuy.price
    val canResubscribe = alreadyBought && !isAutoRenewing && itemToBuy.sku.isSubscription()
    val canBuy = !alreadyBought
    val canCancel = itemToBuy.sku.type != SkuType.Lifetime && isAutoRenewing && alreadyBought
    val isMonthly get() = itemToBuy.sku.type == SkuType.Monthly
    val isYearly get() = itemToBuy.sku.type == SkuType.Yearly
    val isLifetime get() = itemToBuy.sku.type == SkuType.Lifetime
}
