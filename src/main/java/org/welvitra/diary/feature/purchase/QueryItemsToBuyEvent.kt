/*
 * Singleton event, fired by the coordinator on creation, that requests the buyable items.
 */
package org.welvitra.diary.feature.purchase

object QueryItemsToBuyEvent: PurchaseEvent() {
}
