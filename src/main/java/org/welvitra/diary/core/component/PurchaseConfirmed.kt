/*
 * Domain event carrying the item from a purchase that was confirmed.
 */
package org.welvitra.diary.core.component

import org.welvitra.diary.core.component.subscription.BoughtItem

data class PurchaseConfirmed(val boughtItem: BoughtItem) : DomainEvent()
