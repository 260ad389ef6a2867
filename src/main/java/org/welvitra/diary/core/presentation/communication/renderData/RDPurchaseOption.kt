/*
 * Describes one purchase option for rendering; noneDiscountedOption can nest another
 * RDPurchaseOption.
 */
package org.welvitra.diary.core.presentation.communication.renderData

class RDPurchaseOption(
    val sku: String,
    val price: String,
    val hasFreeTrial: Boolean,
    val isMonthly: Boolean,
    val isLifetime: Boolean,
    val isDiscounted: Boolean,
    val noneDiscountedOption: RDPurchaseOption?,
    val discountAvailableUntil: RDDateTimeDate?
)
