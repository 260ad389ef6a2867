/*
 * Purchase event that carries the SKU string of the product to buy.
 */
package org.welvitra.diary.core.presentation.screen.purchase

data class MakePurchaseRequestEvent(val skuString: String): PurchaseEvent()
