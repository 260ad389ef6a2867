/*
 * Records a purchased sku with its purchase date; expiry is recomputed from the sku on each read.
 */
package org.welvitra.diary.core.component.subscription

import org.welvitra.diary.core.component.DateTimeDate

data class BoughtItem(
    val sku: Sku, val isAutoRenewing: Boolean,
    val datePurchased: DateTimeDate
) {
    val expiredDate:DateTimeDate
        get() = sku.calculateExpiredDate(datePurchased)
}
