/*
 * Pairs a purchasable Sku with the price string reported for it.
 */
package org.welvitra.diary.android.purchase

import org.welvitra.diary.appcore.component.subscription.Sku

data class ItemToBuy(val sku: Sku, val price: String)
