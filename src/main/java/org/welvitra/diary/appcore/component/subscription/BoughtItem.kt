/*
 * Records a purchased SKU and asks the SKU to compute the expiry from the purchase date.
 */
package org.welvitra.diary.appcore.component.subscription

import org.welvitra.diary.appcore.component.DateTimeDate

data class BoughtItem(
        val sku: Sku,
        val isAutoRenewing: Boolean,
        val datePurchased: DateTimeDate
) {
    val expiredDate get() = sku.calculateExpiredDate(datePurchased)
}
