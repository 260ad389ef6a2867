/*
 * Describes one purchasable SKU with its price text and trial flag. A discounted option can point
 * to its full-priced counterpart and a discount end date.
 */
package org.welvitra.diary.core.component.subscription

import org.welvitra.diary.core.component.DateTimeDate

data class PurchaseOption(val sku: Sku,
                          val price: String,
                          val freeTrial: Boolean,
                          val isDiscounted: Boolean = false,
                          val noneDiscountedOption: PurchaseOption? = null,
                          val discountAvailableUntil: DateTimeDate? = null
)
