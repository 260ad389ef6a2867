/*
 * Declares a PurchaseEvent singleton with no data, so all uses share one instance.
 */
package org.welvitra.diary.core.presentation.screen.purchase

object ViewInfoEvent: PurchaseEvent()
