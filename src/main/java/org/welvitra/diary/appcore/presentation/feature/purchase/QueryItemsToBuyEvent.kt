/*
 * Event asking for purchase options; the coordinator fires it on creation.
 */
package org.welvitra.diary.appcore.presentation.feature.purchase

object QueryItemsToBuyEvent : PurchaseEvent() {
}
