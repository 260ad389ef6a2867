/*
 * Single shared purchase event that asks to cancel the subscription.
 */
package org.welvitra.diary.core.presentation.screen.purchase

object CancelSubscriptionEvent : PurchaseEvent()
