/*
 * A PurchaseEvent singleton with no data; one shared instance serves every dispatch.
 */
package org.welvitra.diary.core.presentation.screen.purchase

object QueryUserSubscriptionStateEvent : PurchaseEvent()
