/*
 * Pairs a purchasable SKU with its price text for display.
 */
package org.welvitra.diary.appcore.component.subscription

data class ItemToBuy(
        val sku: Sku,
        val price: String
)
