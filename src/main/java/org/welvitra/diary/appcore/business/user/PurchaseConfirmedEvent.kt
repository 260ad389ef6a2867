/*
 * User event carrying the bought item from a confirmed purchase.
 */
package org.welvitra.diary.appcore.business.user

import org.welvitra.diary.appcore.component.subscription.BoughtItem

data class PurchaseConfirmedEvent(val boughtItem: BoughtItem) : UserEvent()
