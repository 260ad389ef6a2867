/*
 * Domain event carrying the BoughtItem from a confirmed purchase.
 */
package org.welvitra.diary.appcore.architecture

import org.welvitra.diary.appcore.component.subscription.BoughtItem

data class PurchaseConfirmed(val boughtItem: BoughtItem) : DomainEvent()
