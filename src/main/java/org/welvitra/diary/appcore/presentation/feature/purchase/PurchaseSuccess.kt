/*
 * Event for a completed purchase; it is mapped to the Purchased result.
 */
package org.welvitra.diary.appcore.presentation.feature.purchase

object PurchaseSuccess : PurchaseEvent() {
}
