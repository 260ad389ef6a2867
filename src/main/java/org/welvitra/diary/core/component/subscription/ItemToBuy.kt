/*
 * Pairs a sku available for purchase with its price, kept as text.
 */
package org.welvitra.diary.core.component.subscription

data class ItemToBuy(val sku: Sku, val price: String)
