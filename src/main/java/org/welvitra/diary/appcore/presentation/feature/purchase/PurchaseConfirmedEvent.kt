/*
 * Purchase event carrying a BoughtItem, annotated with the Excluded marker.
 */
package org.welvitra.diary.appcore.presentation.feature.purchase

import org.welvitra.diary.appcore.architecture.Excluded
import org.welvitra.diary.core.component.subscription.BoughtItem

@Excluded
data class PurchaseConfirmedEvent(val boughtItem: BoughtItem) : PurchaseEvent()
