/*
 * Singleton event that PurchaseSuccessMapper turns into the Purchased result.
 */
package org.welvitra.diary.feature.purchase

object PurchaseSuccess: PurchaseEvent() {
}
